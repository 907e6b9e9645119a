// Stand-in for Minecraft 1.20.1: the client's connection to the integrated server.
package net.minecraft.client.multiplayer;

import java.util.Collection;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.server.ServerLifecycleHooks;

public class ClientPacketListener {
	public Collection<Player> m_105142_() {
		return ServerLifecycleHooks.getCurrentServer().players;
	}
}
