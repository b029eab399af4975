// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.level.chunk;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** 16×16×16 block states and 4×4×4 biome cells. */
public class LevelChunkSection {
	private final PalettedContainer<BlockState> states = new PalettedContainer<>(16, Blocks.f_50016_.m_49966_());
	private final PalettedContainer<Holder<Biome>> biomes;

	public LevelChunkSection(Holder<Biome> biome) {
		biomes = new PalettedContainer<>(4, biome);
	}

	public BlockState getBlockState(int x, int y, int z) {
		return states.get(x, y, z);
	}

	// setBlockState
	public BlockState m_62991_(int x, int y, int z, BlockState state, boolean useLocks) {
		// useLocks is ignored and no block counts are kept, unlike Minecraft.
		return states.m_63127_(x, y, z, state);
	}

	// getBiomes
	public PalettedContainerRO<Holder<Biome>> m_187996_() {
		return biomes;
	}
}
