// Stand-in for Minecraft 1.20.1: the registered boolean rules and one world's values of them.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
	private static final Map<String, Key<?>> RULES = new HashMap<>();
	private final Map<String, Boolean> values = new HashMap<>();

	public enum Category { PLAYER, CHAT }

	public record Type<T>(boolean defaultValue) {
	}

	public record Key<T>(String name, Type<T> type) {
	}

	public static class BooleanValue {
		public static Type<BooleanValue> m_46250_(boolean defaultValue) {
			return new Type<>(defaultValue);
		}
	}

	public static <T> Key<T> m_46189_(String name, Category category, Type<T> type) {
		Key<T> key = new Key<>(name, type);
		RULES.put(name, key);
		return key;
	}

	public boolean m_46207_(Key<BooleanValue> key) {
		return values.getOrDefault(key.name(), key.type().defaultValue());
	}

	/**
	 * What /gamerule name value does; false for a rule nobody registered.
	 */
	public boolean set(String name, boolean value) {
		if (!RULES.containsKey(name))
			return false;
		values.put(name, value);
		return true;
	}
}
