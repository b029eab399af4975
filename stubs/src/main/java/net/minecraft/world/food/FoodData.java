// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.food;

public class FoodData {
	// exhaustionLevel
	private float f_38698_;
	public int foodLevel = 20;
	public float saturation = 5;

	// getExhaustionLevel
	public float m_150380_() {
		return f_38698_;
	}

	// addExhaustion: what the player's actions cost
	public void m_38703_(float exhaustion) {
		f_38698_ = Math.min(f_38698_ + exhaustion, 40);
	}

	/** Each tick 4 exhaustion are paid with a point of saturation, or of food when none is left. */
	public void tick() {
		if (f_38698_ > 4) {
			f_38698_ -= 4;
			if (saturation > 0)
				saturation = Math.max(saturation - 1, 0);
			else
				foodLevel = Math.max(foodLevel - 1, 0);
		}
	}
}
