// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
	public enum Flag {
		MOVE, LOOK, JUMP, TARGET
	}

	private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

	// setFlags
	public void m_7021_(EnumSet<Flag> flags) {
		this.flags.clear();
		this.flags.addAll(flags);
	}

	public EnumSet<Flag> getFlags() {
		return flags;
	}

	// canUse
	public abstract boolean m_8036_();

	// canContinueToUse
	public boolean m_8045_() {
		return m_8036_();
	}

	// start
	public void m_8056_() {
	}

	// stop
	public void m_8041_() {
	}

	// tick
	public void m_8037_() {
	}
}
