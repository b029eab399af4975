// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractSoundInstance implements SoundInstance {
	public final SoundEvent sound;
	public final SoundSource source;
	protected final RandomSource random;
	// volume
	protected float f_119573_ = 1;
	protected float pitch = 1;
	protected double x, y, z;
	// looping
	protected boolean f_119578_;
	// delay
	protected int f_119579_;
	// relative (positioned at the listener)
	protected boolean f_119582_;

	protected AbstractSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
		this.sound = sound;
		this.source = source;
		this.random = random;
	}

	/**
	 * Returns the stored volume as is; Minecraft multiplies it by a sample of the resolved sound's
	 * volume.
	 */
	public float getVolume() {
		return f_119573_;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public boolean isLooping() {
		return f_119578_;
	}
}
