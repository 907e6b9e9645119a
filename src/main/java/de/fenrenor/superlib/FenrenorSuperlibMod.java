/*
 * Forge constructs this class for the mod id fenrenor_superlib; the constructor registers the
 * sound REGISTRY on the mod event bus, and LOGGER is a public log4j logger.
 */
package de.fenrenor.superlib;

import de.fenrenor.superlib.init.FenrenorSuperlibModSounds;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("fenrenor_superlib")
public class FenrenorSuperlibMod {
	public static final Logger LOGGER = LogManager.getLogger(FenrenorSuperlibMod.class);

	public FenrenorSuperlibMod() {
		FenrenorSuperlibModSounds.REGISTRY.register(FMLJavaModLoadingContext.get().getModEventBus());
	}
}
