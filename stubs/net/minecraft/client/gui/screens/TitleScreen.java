// Stand-in for Minecraft 1.20.1: the title screen.
package net.minecraft.client.gui.screens;

public class TitleScreen extends Screen {
}
