// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;

/** The data-driven registries of a world; here the biomes. */
public class RegistryAccess {
	private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

	public RegistryAccess() {
		Registry<Biome> biomes = new Registry<>();
		// Registers just two blank biomes, where a real world loads every biome from its data.
		for (ResourceKey<Biome> key : new ResourceKey[] {Biomes.PLAINS, Biomes.f_48205_})
			biomes.register(key.location(), new Biome());
		registries.put(Registries.f_256952_, biomes);
	}

	// registryOrThrow
	@SuppressWarnings("unchecked")
	public <T> Registry<T> m_175515_(ResourceKey<? extends Registry<? extends T>> key) {
		Registry<T> registry = (Registry<T>) registries.get(key);
		if (registry == null)
			throw new IllegalStateException("Missing registry: " + key.location());
		return registry;
	}
}
