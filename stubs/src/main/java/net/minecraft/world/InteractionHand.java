// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world;

public enum InteractionHand {
	MAIN_HAND, OFF_HAND
}
