// Stand-in for Minecraft 1.20.1: the sound categories that are used.
package net.minecraft.sounds;

public enum SoundSource {
	PLAYERS
}
