// Stand-in for Minecraft 1.20.1: a shader; nothing is rendered.
package net.minecraft.client.renderer;

public class ShaderInstance {
}
