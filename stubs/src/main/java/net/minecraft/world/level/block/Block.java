// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.level.block;

import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class Block {
	/** Shape flags: has a collision shape, is a full cube (sturdy faces), hides what is behind it, holds a fluid, is air. */
	public static final int COLLIDES = 1, FULL = 2 | COLLIDES, OCCLUDES = 4, FLUID = 8, AIR = 16;
	public final String name;
	public final int flags;
	public final Set<TagKey<Block>> tags;
	private final BlockState defaultState;

	@SafeVarargs
	public Block(String name, int flags, TagKey<Block>... tags) {
		this.name = name;
		this.flags = flags;
		this.tags = Set.of(tags);
		this.defaultState = new BlockState(this, defaultValues());
	}

	protected Map<Property<?>, Comparable<?>> defaultValues() {
		return Map.of();
	}

	// defaultBlockState
	public BlockState m_49966_() {
		return defaultState;
	}

	/** The block entity placed with this block, or null. */
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return null;
	}

	@Override
	public String toString() {
		return name;
	}
}
