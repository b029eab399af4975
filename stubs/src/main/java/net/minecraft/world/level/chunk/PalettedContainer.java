// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.level.chunk;

import java.util.Arrays;

/** A cube of size³ values (blocks of a section, or its biome cells). */
public class PalettedContainer<T> implements PalettedContainerRO<T> {
	private final int size;
	private final Object[] values;

	public PalettedContainer(int size, T fill) {
		this.size = size;
		this.values = new Object[size * size * size];
		Arrays.fill(values, fill);
	}

	private int index(int x, int y, int z) {
		return (y * size + z) * size + x;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T get(int x, int y, int z) {
		return (T) values[index(x, y, z)];
	}

	// getAndSetUnchecked
	@SuppressWarnings("unchecked")
	public T m_63127_(int x, int y, int z, T value) {
		T old = (T) values[index(x, y, z)];
		values[index(x, y, z)] = value;
		return old;
	}
}
