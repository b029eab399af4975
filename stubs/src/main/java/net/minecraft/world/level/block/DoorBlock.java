// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class DoorBlock extends Block {
	// OPEN
	public static final BooleanProperty f_52727_ = BooleanProperty.create("open");
	/** The upper half of a two-block door. */
	public static final BooleanProperty UPPER = BooleanProperty.create("upper");

	@SafeVarargs
	public DoorBlock(String name, TagKey<Block>... tags) {
		super(name, COLLIDES, tags);
	}

	@Override
	protected Map<Property<?>, Comparable<?>> defaultValues() {
		return Map.of(f_52727_, false, UPPER, false);
	}

	// setOpen: opens or shuts both halves
	public void m_153165_(Entity entity, Level level, BlockState state, BlockPos pos, boolean open) {
		if (!state.m_60713_(this) || state.m_61143_(f_52727_) == open)
			return;
		// Minecraft sets only this half, plays a sound and lets neighbour updates change the
		// other; this stub sets both halves itself.
		level.m_7731_(pos, state.m_61124_(f_52727_, open), 10);
		BlockPos other = state.m_61143_(UPPER) ? pos.below() : pos.above();
		BlockState otherState = level.m_8055_(other);
		if (otherState.m_60713_(this))
			level.m_7731_(other, otherState.m_61124_(f_52727_, open), 10);
	}
}
