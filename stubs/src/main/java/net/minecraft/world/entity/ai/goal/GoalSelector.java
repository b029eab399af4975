// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Runs a mob's goals each tick, lower priority numbers first. */
public class GoalSelector {
	private static class Wrapped {
		final int priority;
		final Goal goal;
		boolean running;

		Wrapped(int priority, Goal goal) {
			this.priority = priority;
			this.goal = goal;
		}

		boolean sharesFlag(Wrapped other) {
			return !Collections.disjoint(goal.getFlags(), other.goal.getFlags());
		}
	}

	private final List<Wrapped> goals = new ArrayList<>();

	// addGoal
	public void m_25352_(int priority, Goal goal) {
		goals.add(new Wrapped(priority, goal));
		goals.sort(Comparator.comparingInt(w -> w.priority));
	}

	/** Stops goals that can't go on, starts those whose flags no better running goal holds, ticks the running ones. */
	public void tick() {
		for (Wrapped w : goals)
			if (w.running && !w.goal.m_8045_()) {
				w.running = false;
				w.goal.m_8041_();
			}
		for (Wrapped w : goals) {
			if (w.running || goals.stream().anyMatch(o -> o.running && o.priority <= w.priority && o.sharesFlag(w)) || !w.goal.m_8036_())
				continue;
			for (Wrapped o : goals)
				if (o.running && o.sharesFlag(w)) {
					o.running = false;
					o.goal.m_8041_();
				}
			w.running = true;
			w.goal.m_8056_();
		}
		for (Wrapped w : goals)
			if (w.running)
				w.goal.m_8037_();
	}
}
