/*
 * On each player login, logs an admin line naming the player, the dimension and the coordinates,
 * then a count of players online. It logs only when the admin-logging game rule is on for the
 * level passed in. The dimension name comes from cutting fixed pieces out of the key's text, and
 * that trimming runs before the rule check.
 */
package de.fenrenor.superlib.procedures;

import de.fenrenor.superlib.FenrenorSuperlibMod;
import de.fenrenor.superlib.init.FenrenorSuperlibModGameRules;
import de.fenrenor.superlib.network.FenrenorSuperlibModVariables;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber
public class SuperLibJoinAdminLogProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before anything is computed or logged.
		if (entity == null)
			return;
		String dimensionKey = "";
		String dimensionName = "";
		double players_ = 0;
		// Strip the ResourceKey text down to the bare dimension id
		dimensionKey = "" + entity.m_9236_().m_46472_();
		// If the key text lacks "ResourceKey", dimensionName stays empty and the log shows a blank
		// world name.
		if (dimensionKey.contains("ResourceKey")) {
			// If the key text is "ResourceKey[minecraft:dimension / minecraft:overworld]", the
			// four removals leave "[minecraft:overworld]", keeping the brackets and the second
			// namespace.
			dimensionName = dimensionKey.replaceAll("ResourceKey", "");
		}
		if (dimensionName.contains("minecraft:dimension")) {
			dimensionName = dimensionName.replaceAll("minecraft:dimension", "");
		}
		if (dimensionName.contains("/")) {
			dimensionName = dimensionName.replaceAll("/", "");
		}
		if (dimensionName.contains(" ")) {
			dimensionName = dimensionName.replaceAll(" ", "");
		}
		if (world.m_6106_().m_5470_().m_46207_(FenrenorSuperlibModGameRules.SUPER_LIB_ENABLE_ADMIN_LOGGING_INFOS)) {
			FenrenorSuperlibMod.LOGGER.info(FenrenorSuperlibModVariables.FENRENOR_SUPERLIB_ADMIN_LOG_PREFIX + "Player named " + entity.m_5446_().getString() + " joins the World named " + dimensionName.strip() + " at X: " + x + " Y: " + y + " Z: " + z);
			players_ = world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_();
			// players_ is a double, so a count of 3 logs as "There are now 3.0 players online!".
			// Only exactly 1 takes the singular wording; 0 falls into the plural one.
			FenrenorSuperlibMod.LOGGER.info((players_ == 1 ? "There is now one player " : "There are now " + players_ + " players ") + "online!");
		}
	}
}
