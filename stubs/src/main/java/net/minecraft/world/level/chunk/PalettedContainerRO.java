// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.level.chunk;

public interface PalettedContainerRO<T> {
	T get(int x, int y, int z);
}
