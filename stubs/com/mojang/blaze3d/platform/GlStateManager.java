// Stand-in for Minecraft 1.20.1: the blend factors the overlays name; nothing is rendered.
package com.mojang.blaze3d.platform;

public class GlStateManager {
	public enum SourceFactor { ONE, SRC_ALPHA }

	public enum DestFactor { ZERO, ONE_MINUS_SRC_ALPHA }
}
