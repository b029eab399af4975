/*
 * Registers two sound events, "lesa" and "vetka", in the popikpeo namespace through a deferred
 * register.
 */
package net.mcreator.popikpeo.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class PopikpeoModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "popikpeo");
	/**
	 * The ResourceLocation repeats the registry name, so the sound id and the registry key match;
	 * changing only one would split them apart.
	 */
	public static final RegistryObject<SoundEvent> LESA = REGISTRY.register("lesa", () -> SoundEvent.m_262824_(new ResourceLocation("popikpeo", "lesa")));
	public static final RegistryObject<SoundEvent> VETKA = REGISTRY.register("vetka", () -> SoundEvent.m_262824_(new ResourceLocation("popikpeo", "vetka")));
}
