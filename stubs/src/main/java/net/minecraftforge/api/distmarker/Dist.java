// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraftforge.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER
}
