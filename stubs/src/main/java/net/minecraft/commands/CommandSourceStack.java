// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.commands;

import net.minecraft.world.entity.Entity;

public record CommandSourceStack(Entity entity, int permission, boolean silent) {
	// withPermission
	public CommandSourceStack m_81325_(int level) {
		return new CommandSourceStack(entity, level, silent);
	}

	// withSuppressedOutput
	public CommandSourceStack m_81324_() {
		return new CommandSourceStack(entity, permission, true);
	}
}
