// Stand-in for Minecraft 1.20.1: a screen's GUI-scaled size (a 1280x720 window at scale 3).
package net.minecraft.client.gui.screens;

public class Screen {
	public int f_96543_ = 427;
	public int f_96544_ = 240;
}
