// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.levelgen.Heightmap;

/** Now and then (1 tick in 120) walks to a random dry spot within 10 blocks. */
public class WaterAvoidingRandomStrollGoal extends Goal {
	private final PathfinderMob mob;
	private final double speed;
	private double x, y, z;

	public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) {
		this.mob = mob;
		this.speed = speed;
		m_7021_(EnumSet.of(Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {
		if (mob.m_217043_().m_188503_(120) != 0)
			return false;
		// Picks a column up to 10 blocks off on each axis; Minecraft searches nearby land spots
		// and follows a computed path.
		x = mob.getX() + mob.m_217043_().m_188503_(21) - 10;
		z = mob.getZ() + mob.m_217043_().m_188503_(21) - 10;
		y = mob.level().m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) Math.floor(x), (int) Math.floor(z));
		return mob.level().getFluidState(net.minecraft.core.BlockPos.containing(x, y - 1, z)).isEmpty();
	}

	@Override
	public boolean m_8045_() {
		return !mob.m_21573_().m_26571_();
	}

	@Override
	public void m_8056_() {
		mob.m_21573_().m_26519_(x, y, z, speed);
	}

	@Override
	public void m_8041_() {
		mob.m_21573_().m_26573_();
	}
}
