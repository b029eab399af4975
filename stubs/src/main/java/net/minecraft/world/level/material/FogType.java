// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.level.material;

public enum FogType {
	LAVA, WATER, POWDER_SNOW, NONE
}
