// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.entity;

import java.util.function.Consumer;

/** A running animation's clock in milliseconds, advanced by the renderer from the entity's age. */
public class AnimationState {
	private static final long STOPPED = Long.MAX_VALUE;
	private long lastTime = STOPPED, accumulatedTime;

	// start
	public void m_216977_(int tickCount) {
		lastTime = tickCount * 50L;
		accumulatedTime = 0;
	}

	// startIfStopped
	public void m_216982_(int tickCount) {
		if (!m_216984_())
			m_216977_(tickCount);
	}

	// animateWhen
	public void m_246184_(boolean condition, int tickCount) {
		if (condition)
			m_216982_(tickCount);
		else
			m_216973_();
	}

	// stop
	public void m_216973_() {
		lastTime = STOPPED;
	}

	// isStarted
	public boolean m_216984_() {
		return lastTime != STOPPED;
	}

	// ifStarted
	public void m_216979_(Consumer<AnimationState> action) {
		if (m_216984_())
			action.accept(this);
	}

	// updateTime
	public void m_216974_(float ageInTicks, float speed) {
		if (!m_216984_())
			return;
		long now = (long) (ageInTicks * 50);
		accumulatedTime += (long) ((now - lastTime) * speed);
		lastTime = now;
	}

	// getAccumulatedTime
	public long m_216981_() {
		return accumulatedTime;
	}
}
