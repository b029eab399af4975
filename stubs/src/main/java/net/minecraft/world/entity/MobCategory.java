// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.entity;

public enum MobCategory {
	MONSTER, MISC
}
