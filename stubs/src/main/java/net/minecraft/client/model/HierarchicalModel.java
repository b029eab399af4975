// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.client.model;

import java.util.Optional;

import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;

/** A model of one tree of named parts, posed by keyframe animations. */
public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
	private final Vector3f cache = new Vector3f();

	// root
	public abstract ModelPart m_142109_();

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		m_142109_().m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	// getAnyDescendantWithName
	public Optional<ModelPart> m_233393_(String name) {
		return m_142109_().find(name);
	}

	// animate: advances the state and, while it runs, applies the animation at its time
	protected void m_233385_(AnimationState state, AnimationDefinition definition, float ageInTicks, float speed) {
		state.m_216974_(ageInTicks, speed);
		state.m_216979_(s -> KeyframeAnimations.m_232319_(this, definition, s.m_216981_(), 1, cache));
	}

	// animateWalk: the animation driven by limb swing, as strong as the limbs swing
	protected void m_267799_(AnimationDefinition definition, float limbSwing, float limbSwingAmount, float maxAnimationSpeed, float animationScaleFactor) {
		long millis = (long) (limbSwing * 50 * maxAnimationSpeed);
		KeyframeAnimations.m_232319_(this, definition, millis, Math.min(limbSwingAmount * animationScaleFactor, 1), cache);
	}
}
