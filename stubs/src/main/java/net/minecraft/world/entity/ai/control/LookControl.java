// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl {
	private final Mob mob;

	public LookControl(Mob mob) {
		this.mob = mob;
	}

	// setLookAt: turns the mob to face the entity's eyes
	public void m_24960_(Entity entity, float maxYaw, float maxPitch) {
		Vec3 d = entity.getEyePosition(1).subtract(mob.getEyePosition(1));
		mob.setYRot((float) Math.toDegrees(Math.atan2(-d.x, d.z)));
		mob.setXRot((float) Math.toDegrees(-Math.atan2(d.y, Math.sqrt(d.x * d.x + d.z * d.z))));
	}
}
