// Stand-in for Minecraft 1.20.1: nothing is rendered; each draw of a frame is recorded as a line.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	public final List<String> draws = new ArrayList<>();
	private final PoseStack pose = new PoseStack();

	public PoseStack m_280168_() {
		return pose;
	}

	/**
	 * u, v and the texture size are ignored; Minecraft's blit uses them to select the drawn
	 * region.
	 */
	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		String file = "assets/" + texture.namespace() + "/" + texture.path();
		draws.add("texture " + texture + " at " + x + "," + y + " size " + width + "x" + height + " scale " + pose.scale()
				+ (GuiGraphics.class.getClassLoader().getResource(file) == null ? " MISSING " + file : ""));
	}

	public void m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
		draws.add("text \"" + text + "\" at " + x + "," + y + " scale " + pose.scale());
	}
}
