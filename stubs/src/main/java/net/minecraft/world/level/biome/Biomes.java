// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Biomes {
	/**
	 * Only two of Minecraft's vanilla biome keys are declared.
	 */
	public static final ResourceKey<Biome> PLAINS = ResourceKey.create(Registries.f_256952_, new ResourceLocation("plains"));
	// FOREST
	public static final ResourceKey<Biome> f_48205_ = ResourceKey.create(Registries.f_256952_, new ResourceLocation("forest"));
}
