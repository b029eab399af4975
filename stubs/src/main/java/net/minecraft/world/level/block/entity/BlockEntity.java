// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
	public final BlockPos pos;
	public final BlockState state;
	/** Set by setChanged: the block entity's data has to be saved. */
	public boolean changed;

	public BlockEntity(BlockPos pos, BlockState state) {
		this.pos = pos;
		this.state = state;
	}

	// load
	public void m_142466_(CompoundTag tag) {
	}

	// setChanged
	public void m_6596_() {
		changed = true;
	}
}
