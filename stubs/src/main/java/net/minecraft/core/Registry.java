// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

/** A registry: values by id, and each value's id. */
public class Registry<T> implements IForgeRegistry<T> {
	private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();

	@Override
	public void register(ResourceLocation key, T value) {
		byId.put(key, value);
		ids.put(value, key);
	}

	@Override
	public T getValue(ResourceLocation key) {
		return byId.get(key);
	}

	@Override
	public ResourceLocation getKey(T value) {
		return ids.get(value);
	}

	// getHolderOrThrow
	public Holder.Reference<T> m_246971_(ResourceKey<T> key) {
		T value = byId.get(key.location());
		if (value == null)
			throw new NoSuchElementException("Missing key in registry: " + key.location());
		// Builds a new Reference on each call; Minecraft keeps one Reference per key.
		return new Holder.Reference<>(key, value);
	}
}
