/*
 * Draws the SlhEntity mob with ModelSluh geometry and one fixed texture. A private model subclass
 * runs an idle clip and a walk clip over the base pose. The constructor bakes the ModelSluh layer
 * into one root that the base model and an inner HierarchicalModel share. Each pose call first
 * resets and animates those parts through the inner model, then lets the base model's m_6973_
 * adjust them.
 */
package net.mcreator.popikpeo.client.renderer;

import net.mcreator.popikpeo.client.model.ModelSluh;
import net.mcreator.popikpeo.client.model.animations.SluhAnimation;
import net.mcreator.popikpeo.entity.SlhEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SlhRenderer extends MobRenderer<SlhEntity, ModelSluh<SlhEntity>> {
	/**
	 * Every entity gets this same texture.
	 */
	private final ResourceLocation entityTexture = new ResourceLocation("popikpeo:textures/entities/texture.png");

	public SlhRenderer(EntityRendererProvider.Context context) {
		// 0.5f is the shadow radius; the layer must be registered in PopikpeoModModels before this
		// renderer is built.
		super(context, new AnimatedModel(context.m_174023_(ModelSluh.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(SlhEntity entity) {
		return entityTexture;
	}

	// Model that runs keyframe animations on the parts before applying the base model's pose
	private static final class AnimatedModel extends ModelSluh<SlhEntity> {

		private final ModelPart root;
		/**
		 * The animator exists only for its animation helpers, and it works on the same root as the
		 * base model.
		 */
		private final HierarchicalModel animator = new HierarchicalModel<SlhEntity>() {
			public ModelPart m_142109_() {
				return AnimatedModel.this.root;
			}
			public void m_6973_(SlhEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				m_142109_().m_171331_().forEach(ModelPart::m_233569_);
				// At speed 0.2f the idle keyframes advance at a fifth of real time, so a
				// one-second clip plays over five seconds.
				this.m_233385_(entity.animationState0, SluhAnimation.idle, ageInTicks, 0.2f);
				// The walk clip follows limbSwing and limbSwingAmount, so it tracks movement
				// rather than time, and it is applied after idle on the same reset parts.
				this.m_267799_(SluhAnimation.walk, limbSwing, limbSwingAmount, .7f, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}
		public void m_6973_(SlhEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			this.animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			// Running the base pose last keeps its changes from being overwritten by the
			// keyframes.
			super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
