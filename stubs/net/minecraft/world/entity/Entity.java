// Stand-in for Minecraft 1.20.1: an entity with its type, name, level and position.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class Entity {
	private final EntityType<?> type;
	private final String name;
	private final Level level;
	/**
	 * Fixed at construction here, unlike Minecraft entities, whose position changes as they move.
	 */
	private final double x, y, z;

	public Entity(EntityType<?> type, String name, Level level, double x, double y, double z) {
		this.type = type;
		this.name = name;
		this.level = level;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public EntityType<?> m_6095_() {
		return type;
	}

	public Component m_5446_() {
		return Component.m_237113_(name);
	}

	public Level m_9236_() {
		return level;
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}
}
