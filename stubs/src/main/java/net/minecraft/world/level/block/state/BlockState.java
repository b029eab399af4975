// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.VoxelShape;

public record BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
	public Block getBlock() {
		return block;
	}

	private boolean has(int flag) {
		return (block.flags & flag) == flag;
	}

	// getBlock
	public Block m_60734_() {
		return block;
	}

	// is(Block)
	public boolean m_60713_(Block b) {
		return block == b;
	}

	// is(TagKey)
	public boolean m_204336_(TagKey<Block> tag) {
		return block.tags.contains(tag);
	}

	// isAir
	public boolean m_60795_() {
		return has(Block.AIR);
	}

	// canOcclude
	public boolean m_60815_() {
		return has(Block.OCCLUDES);
	}

	// isFaceSturdy
	public boolean m_60783_(Level level, BlockPos pos, Direction face) {
		// Ignores level, position and face, unlike Minecraft, which tests the block's shape on
		// that face.
		return has(Block.FULL);
	}

	public VoxelShape getCollisionShape(Level level, BlockPos pos) {
		return has(Block.COLLIDES) ? VoxelShape.BLOCK : VoxelShape.EMPTY;
	}

	public FluidState getFluidState() {
		return has(Block.FLUID) ? FluidState.WATER : FluidState.EMPTY;
	}

	/** Blocks movement: a collision shape or a fluid (the motion-blocking heightmap's rule). */
	public boolean blocksMotion() {
		// Minecraft's blocksMotion is false for water; here the fluid counts too.
		return has(Block.COLLIDES) || has(Block.FLUID);
	}

	// setValue
	public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
		if (!values.containsKey(property))
			throw new IllegalArgumentException(block + " has no property " + property.getName());
		Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
		changed.put(property, value);
		return new BlockState(block, Map.copyOf(changed));
	}

	// hasProperty
	public boolean m_61138_(Property<?> property) {
		return values.containsKey(property);
	}

	// getValue
	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T m_61143_(Property<T> property) {
		if (!values.containsKey(property))
			throw new IllegalArgumentException(block + " has no property " + property.getName());
		return (T) values.get(property);
	}

	@Override
	public String toString() {
		return block + (values.isEmpty() ? "" : values.toString());
	}
}
