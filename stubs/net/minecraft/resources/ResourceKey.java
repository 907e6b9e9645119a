// Stand-in for Minecraft 1.20.1: a key of a registry entry, printed as the game prints it.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
	@Override
	public String toString() {
		return "ResourceKey[" + registry + " / " + location + "]";
	}
}
