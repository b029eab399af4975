// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.client.resources.sounds;

import net.minecraft.util.RandomSource;

public interface SoundInstance {
	// createUnseededRandom
	static RandomSource m_235150_() {
		return RandomSource.create();
	}

	// canPlaySound
	default boolean m_7767_() {
		return true;
	}

	// canStartSilent
	default boolean m_7784_() {
		return false;
	}
}
