// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.food;

public class FoodData {
	// exhaustionLevel
	private float f_38698_;

	// getExhaustionLevel
	public float m_150380_() {
		return f_38698_;
	}

	// addExhaustion: what the player's actions cost
	public void m_38703_(float exhaustion) {
		f_38698_ = Math.min(f_38698_ + exhaustion, 40);
	}
}
