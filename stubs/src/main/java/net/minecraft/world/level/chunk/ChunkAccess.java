// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.level.chunk;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

/** A 16-wide column of sections from its level's lowest Y, with its heightmaps and block entities. */
public class ChunkAccess {
	private final ChunkPos pos;
	private final int minY;
	private final LevelChunkSection[] sections;
	public final Map<Heightmap.Types, int[]> heightmaps = new EnumMap<>(Heightmap.Types.class);
	public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private boolean unsaved;

	public ChunkAccess(ChunkPos pos, Holder<Biome> biome, int minY, int maxY) {
		this.pos = pos;
		this.minY = minY;
		sections = new LevelChunkSection[(maxY - minY) >> 4];
		for (int i = 0; i < sections.length; i++)
			sections[i] = new LevelChunkSection(biome);
		for (Heightmap.Types type : Heightmap.Types.values()) {
			int[] heights = new int[256];
			Arrays.fill(heights, minY);
			heightmaps.put(type, heights);
		}
	}

	// getPos
	public ChunkPos m_7697_() {
		return pos;
	}

	// getSections
	public LevelChunkSection[] m_7103_() {
		return sections;
	}

	// getStatus
	public ChunkStatus m_6415_() {
		return ChunkStatus.f_62326_;
	}

	// getMinBuildHeight
	public int m_141937_() {
		return minY;
	}

	// getMaxBuildHeight
	public int m_151558_() {
		return minY + sections.length * 16;
	}

	// setUnsaved
	public void m_8092_(boolean unsaved) {
		this.unsaved = unsaved;
	}

	// getBlockState: air outside the build height
	public BlockState m_8055_(BlockPos p) {
		if (p.getY() < m_141937_() || p.getY() >= m_151558_())
			return Blocks.f_50016_.m_49966_();
		return sections[(p.getY() - minY) >> 4].getBlockState(p.getX() & 15, p.getY() & 15, p.getZ() & 15);
	}

	/** Sets a block and keeps the heightmaps up to date; returns the old state. */
	public BlockState setBlockState(BlockPos p, BlockState state) {
		BlockState old = sections[(p.getY() - minY) >> 4].m_62991_(p.getX() & 15, p.getY() & 15, p.getZ() & 15, state, false);
		heightmaps.forEach((type, heights) -> {
			int i = (p.getZ() & 15) * 16 + (p.getX() & 15);
			if (type.blocks(state) && p.getY() >= heights[i])
				heights[i] = p.getY() + 1;
			else if (!type.blocks(state) && p.getY() == heights[i] - 1)
				heights[i] = Heightmap.scan(this, type, p.getX() & 15, p.getZ() & 15, p.getY() - 1);
		});
		unsaved = true;
		return old;
	}

	/** The Y above the highest block of this type in the column. */
	public int getHeight(Heightmap.Types type, int x, int z) {
		return heightmaps.get(type)[(z & 15) * 16 + (x & 15)];
	}
}
