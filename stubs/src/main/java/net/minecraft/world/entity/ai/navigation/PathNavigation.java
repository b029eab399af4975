// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.entity.ai.navigation;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

/** Walks a mob to a target in a straight line, at its speed times its movement speed per tick. */
public class PathNavigation {
	private final Mob mob;
	private Vec3 target;
	private double speed;

	public PathNavigation(Mob mob) {
		this.mob = mob;
	}

	// moveTo
	public boolean m_26519_(double x, double y, double z, double speed) {
		target = new Vec3(x, y, z);
		this.speed = speed;
		return true;
	}

	// isDone
	public boolean m_26571_() {
		return target == null;
	}

	// stop
	public void m_26573_() {
		target = null;
	}

	// createPath: the blocks on the straight line from the mob to the entity
	public Path m_6570_(Entity entity, int accuracy) {
		BlockPos from = mob.m_20183_(), to = entity.m_20183_();
		int steps = Math.max(Math.abs(to.getX() - from.getX()), Math.max(Math.abs(to.getY() - from.getY()), Math.abs(to.getZ() - from.getZ())));
		List<Node> nodes = new ArrayList<>();
		for (int i = 0; i <= steps; i++) {
			double t = steps == 0 ? 1 : (double) i / steps;
			nodes.add(new Node((int) Math.round(from.getX() + (to.getX() - from.getX()) * t), (int) Math.round(from.getY() + (to.getY() - from.getY()) * t), (int) Math.round(from.getZ() + (to.getZ() - from.getZ()) * t)));
		}
		return new Path(nodes);
	}

	/** Sets this tick's step toward the target; the target is dropped once reached. */
	public void tick() {
		if (target == null) {
			mob.setDeltaMovement(Vec3.ZERO);
			return;
		}
		Vec3 way = target.subtract(mob.position());
		double step = speed * mob.m_21133_(Attributes.f_22279_);
		if (way.length() <= step) {
			mob.setDeltaMovement(way);
			target = null;
		} else
			mob.setDeltaMovement(way.normalize().scale(step));
	}
}
