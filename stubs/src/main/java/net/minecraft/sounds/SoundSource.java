// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.sounds;

public enum SoundSource {
	MASTER, AMBIENT
}
