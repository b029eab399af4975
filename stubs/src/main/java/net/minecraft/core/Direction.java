// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.core;

public enum Direction {
	DOWN, UP, NORTH, SOUTH, WEST, EAST
}
