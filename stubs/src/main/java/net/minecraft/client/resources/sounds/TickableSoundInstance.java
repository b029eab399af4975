// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.client.resources.sounds;

public interface TickableSoundInstance extends SoundInstance {
	// isStopped
	boolean m_7801_();

	// tick
	void m_7788_();
}
