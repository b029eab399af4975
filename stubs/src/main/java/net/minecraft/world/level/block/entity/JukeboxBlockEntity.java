// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class JukeboxBlockEntity extends BlockEntity {
	public ItemStack record;
	public boolean playing;

	public JukeboxBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		// Minecraft also loads RecordStartTick and TickCount; this stub ignores them.
		record = tag.m_128441_("RecordItem") ? ItemStack.of(tag.getCompound("RecordItem")) : null;
		playing = tag.m_128471_("IsPlaying");
	}
}
