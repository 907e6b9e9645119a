// Stand-in for Minecraft 1.20.1: a player, named, at a position in a level.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Player extends Entity {
	public Player(String name, Level level, double x, double y, double z) {
		super(EntityType.PLAYER, name, level, x, y, z);
	}
}
