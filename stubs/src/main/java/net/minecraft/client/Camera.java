// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.client;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FogType;
import net.minecraft.world.phys.Vec3;

public class Camera {
	private final Level level;
	private final Vec3 position;

	public Camera(Level level, Vec3 position) {
		this.level = level;
		this.position = position;
	}

	// getFluidInCamera
	public FogType m_167685_() {
		// Any non-empty fluid gives WATER, unlike Minecraft, which returns LAVA for lava.
		return level.getFluidState(BlockPos.containing(position.x, position.y, position.z)).isEmpty() ? FogType.NONE : FogType.WATER;
	}
}
