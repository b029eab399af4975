// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.level.levelgen;

import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;

public class Heightmap {
	public enum Types {
		WORLD_SURFACE(s -> !s.m_60795_()), MOTION_BLOCKING(BlockState::blocksMotion), MOTION_BLOCKING_NO_LEAVES(s -> s.blocksMotion() && !s.m_60713_(Blocks.f_50050_));

		private final Predicate<BlockState> rule;

		Types(Predicate<BlockState> rule) {
			this.rule = rule;
		}

		public boolean blocks(BlockState state) {
			return rule.test(state);
		}
	}

	// primeHeightmaps: computes the heightmaps of a chunk from its blocks
	public static void m_64256_(ChunkAccess chunk, Set<Types> types) {
		for (Types type : types) {
			int[] heights = new int[256];
			for (int i = 0; i < 256; i++)
				heights[i] = scan(chunk, type, i & 15, i >> 4, chunk.m_151558_() - 1);
			chunk.heightmaps.put(type, heights);
		}
	}

	/** Scans a column down from a Y for the first block of the type; gives the Y above it. */
	public static int scan(ChunkAccess chunk, Types type, int x, int z, int fromY) {
		int bx = chunk.m_7697_().m_45604_() + x, bz = chunk.m_7697_().m_45605_() + z;
		for (int y = fromY; y >= chunk.m_141937_(); y--)
			if (type.blocks(chunk.m_8055_(new BlockPos(bx, y, bz))))
				return y + 1;
		return chunk.m_141937_();
	}
}
