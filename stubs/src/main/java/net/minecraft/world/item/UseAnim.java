// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.item;

public enum UseAnim {
	NONE, EAT, DRINK
}
