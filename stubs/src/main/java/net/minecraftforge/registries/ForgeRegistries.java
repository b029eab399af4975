// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class ForgeRegistries {
	/**
	 * These registries hold only the entries below, unlike Forge's, which hold every vanilla
	 * entry.
	 */
	public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new Registry<>();
	public static final IForgeRegistry<Item> ITEMS = new Registry<>();
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new Registry<>();

	static {
		// The vanilla entries the mod looks up.
		ENTITY_TYPES.register(new ResourceLocation("zombie"), EntityType.ZOMBIE);
		ENTITY_TYPES.register(new ResourceLocation("player"), EntityType.PLAYER);
		ITEMS.register(new ResourceLocation("music_disc_chirp"), Items.f_42703_);
		ITEMS.register(new ResourceLocation("bread"), Items.BREAD);
		ResourceLocation chirp = new ResourceLocation("music_disc.chirp");
		SOUND_EVENTS.register(chirp, SoundEvent.m_262824_(chirp));
	}
}
