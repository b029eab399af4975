// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;

public interface LevelAccessor {
	// isClientSide
	boolean m_5776_();

	// registryAccess
	RegistryAccess m_9598_();
}
