/*
 * Registers two sound events, join and leave, under the fenrenor_superlib namespace through a
 * deferred register.
 */
package de.fenrenor.superlib.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FenrenorSuperlibModSounds {
    /**
     * Entries are created only once this register is attached to the mod event bus and
     * registration runs. The RegistryObject fields resolve only after that.
     */
    public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "fenrenor_superlib");
    /**
     * The registry name and the ResourceLocation path are the same string, so the sound event's id
     * matches its registry entry.
     */
    public static final RegistryObject<SoundEvent> SUPERLIB_UI_GENERIC_JOIN = REGISTRY.register("superlib.ui.generic.join",
            () -> SoundEvent.m_262824_(new ResourceLocation("fenrenor_superlib", "superlib.ui.generic.join")));
    public static final RegistryObject<SoundEvent> SUPERLIB_UI_GENERIC_LEAVE = REGISTRY.register("superlib.ui.generic.leave",
            () -> SoundEvent.m_262824_(new ResourceLocation("fenrenor_superlib", "superlib.ui.generic.leave")));
}
