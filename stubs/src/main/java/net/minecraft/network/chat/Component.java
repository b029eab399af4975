// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.network.chat;

public interface Component {
	String getString();
}
