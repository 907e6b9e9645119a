// Stand-in for Minecraft 1.20.1: a server with its player list and one level, the overworld.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MinecraftServer {
	public final List<Player> players = new ArrayList<>();
	public final ServerLevel overworld = new ServerLevel(Level.OVERWORLD);

	public int m_7416_() {
		return players.size();
	}
}
