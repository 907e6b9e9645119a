/*
 * On player logout, plays the fenrenor_superlib leave sound at the passed coordinates, in the
 * PLAYERS category at volume 1 and pitch 1. It plays only when the leave-sound game rule is on and
 * the level is a ServerLevel, and it plays once for each entity from _serverLevel.m_8583_() whose
 * type key is "minecraft:player".
 */
package de.fenrenor.superlib.procedures;

import de.fenrenor.superlib.init.FenrenorSuperlibModGameRules;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class SuperLibLeaveSoundProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
		execute(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_());
	}

	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world.m_6106_().m_5470_().m_46207_(FenrenorSuperlibModGameRules.SUPER_LIB_ENABLE_LEAVE_SOUND)) {
			if (world instanceof ServerLevel _serverLevel) {
				// Every play uses the same x, y and z, so three matching entities play the same
				// sound three times at one spot.
				for (Entity entityiterator : _serverLevel.m_8583_()) {
					if (entityiterator == null)
						continue;
					if ("minecraft:player".equals(ForgeRegistries.ENTITY_TYPES.getKey(entityiterator.m_6095_()).toString())) {
						// Inside the ServerLevel branch this check always passes, since
						// ServerLevel is a Level.
						if (world instanceof Level _level)
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("fenrenor_superlib:superlib.ui.generic.leave")), SoundSource.PLAYERS, 1, 1);
					}
				}
			}
		}
	}
}
