// Stand-in for Minecraft 1.20.1: what the procedures read of a level.
package net.minecraft.world.level;

import net.minecraft.world.level.storage.LevelData;

public interface LevelAccessor {
	LevelData m_6106_();

	boolean m_5776_();
}
