// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.phys.shapes;

/** A block's collision shape; here only whether it has one. */
public class VoxelShape {
	public static final VoxelShape EMPTY = new VoxelShape(), BLOCK = new VoxelShape();

	public boolean isEmpty() {
		return this == EMPTY;
	}
}
