// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

public abstract class MobRenderer<T extends Mob, M extends EntityModel<T>> extends EntityRenderer<T> {
	protected final M model;
	public final float shadowRadius;

	public MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		this.model = model;
		this.shadowRadius = shadowRadius;
	}

	// getModel
	public M m_7200_() {
		return model;
	}

	/** Poses the model for the entity's age and limb swing, then renders it. */
	@Override
	public ResourceLocation render(T entity, float partialTick) {
		ResourceLocation texture = m_5478_(entity);
		model.m_6973_(entity, entity.walkPosition, entity.walkSpeed, entity.f_19797_ + partialTick, 0, 0);
		model.m_7695_(new PoseStack(), new VertexConsumer() {
		}, 0xF000F0, 0, 1, 1, 1, 1);
		return texture;
	}
}
