// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;

/** The client's sounds: tickable ones play until they stop, others for the tick they start in. */
public class SoundManager {
	public final List<SoundInstance> started = new ArrayList<>();
	private final List<SoundInstance> playing = new ArrayList<>();

	// play: a silent sound starts only if it may start silent
	public void m_120367_(SoundInstance sound) {
		if (!sound.m_7767_() || sound instanceof AbstractSoundInstance a && a.getVolume() <= 0 && !sound.m_7784_())
			return;
		started.add(sound);
		playing.add(sound);
	}

	// isActive
	public boolean m_120403_(SoundInstance sound) {
		return playing.contains(sound);
	}

	public void tick() {
		playing.removeIf(s -> !(s instanceof TickableSoundInstance));
		for (SoundInstance s : new ArrayList<>(playing)) {
			TickableSoundInstance t = (TickableSoundInstance) s;
			if (!t.m_7801_())
				t.m_7788_();
			if (t.m_7801_())
				playing.remove(s);
		}
	}
}
