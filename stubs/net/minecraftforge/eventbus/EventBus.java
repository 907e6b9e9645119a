// Stand-in for Forge 47: an event bus with listeners keyed by event type.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	private record Listener(EventPriority priority, Class<?> eventType, Consumer<Event> consumer) {
	}

	private final List<Listener> listeners = new ArrayList<>();

	@Override
	public void register(Object target) {
		for (Method method : ((Class<?>) target).getMethods()) {
			if (Modifier.isStatic(method.getModifiers()) && method.isAnnotationPresent(SubscribeEvent.class)) {
				listeners.add(new Listener(method.getAnnotation(SubscribeEvent.class).priority(), method.getParameterTypes()[0], event -> {
					try {
						method.invoke(null, event);
					} catch (InvocationTargetException exception) {
						throw new RuntimeException(exception.getCause());
					} catch (IllegalAccessException exception) {
						throw new IllegalStateException(exception);
					}
				}));
			}
		}
	}

	@Override
	public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
		// receiveCancelled is ignored.
		listeners.add(new Listener(priority, eventType, event -> consumer.accept(eventType.cast(event))));
	}

	@Override
	public boolean post(Event event) {
		listeners.stream().filter(listener -> listener.eventType().isInstance(event)).sorted(Comparator.comparing(Listener::priority))
				.forEach(listener -> listener.consumer().accept(event));
		// Always false, as nothing is cancelled here; Forge's post returns true when a cancelable
		// event was cancelled.
		return false;
	}
}
