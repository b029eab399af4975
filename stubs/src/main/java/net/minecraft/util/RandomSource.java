// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.util;

import java.util.Random;

/**
 * A class over java.util.Random here; Minecraft's RandomSource is an interface.
 */
public class RandomSource {
	private final Random random;

	public RandomSource(long seed) {
		random = new Random(seed);
	}

	public static RandomSource create() {
		return new RandomSource(new Random().nextLong());
	}

	public void setSeed(long seed) {
		random.setSeed(seed);
	}

	public float nextFloat() {
		return random.nextFloat();
	}

	// nextDouble
	public double m_188500_() {
		return random.nextDouble();
	}

	// nextFloat
	public float m_188501_() {
		return random.nextFloat();
	}

	// nextInt(bound)
	public int m_188503_(int bound) {
		return random.nextInt(bound);
	}
}
