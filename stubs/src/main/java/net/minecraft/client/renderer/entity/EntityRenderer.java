// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
	// getTextureLocation
	public abstract ResourceLocation m_5478_(T entity);

	/** Renders the entity; gives the texture it was drawn with. */
	public abstract ResourceLocation render(T entity, float partialTick);
}
