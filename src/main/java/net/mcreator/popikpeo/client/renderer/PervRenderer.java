/*
 * Draws the PervEntity mob with ModelBrin geometry and one fixed texture. A private model subclass
 * layers a keyframe animation over the base pose. The constructor bakes the ModelBrin layer into a
 * root part, and the base model and an inner HierarchicalModel share that root, so the animation
 * and the base pose move the same parts. Each pose call runs the inner animator first and the base
 * model's m_6973_ second, so the base model's own adjustments land on top of the keyframed pose.
 */
package net.mcreator.popikpeo.client.renderer;

import net.mcreator.popikpeo.client.model.ModelBrin;
import net.mcreator.popikpeo.client.model.animations.BrinAnimation;
import net.mcreator.popikpeo.entity.PervEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class PervRenderer extends MobRenderer<PervEntity, ModelBrin<PervEntity>> {
	/**
	 * Every entity gets this same texture, whatever its state.
	 */
	private final ResourceLocation entityTexture = new ResourceLocation("popikpeo:textures/entities/chatgpt_image_13_iiul._2026_gh._01_32_56.png");

	public PervRenderer(EntityRendererProvider.Context context) {
		// 0.5f is the shadow radius given to MobRenderer; the model is baked from the layer that
		// PopikpeoModModels registers under ModelBrin.LAYER_LOCATION.
		super(context, new AnimatedModel(context.m_174023_(ModelBrin.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(PervEntity entity) {
		return entityTexture;
	}

	// Model that runs keyframe animations on the parts before applying the base model's pose
	private static final class AnimatedModel extends ModelBrin<PervEntity> {

		private final ModelPart root;
		/**
		 * This anonymous HierarchicalModel is used only for its animation helpers; because its
		 * m_142109_ returns the shared root, animating it moves the parts this model renders.
		 */
		private final HierarchicalModel animator = new HierarchicalModel<PervEntity>() {
			public ModelPart m_142109_() {
				return AnimatedModel.this.root;
			}
			public void m_6973_(PervEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Every part under the root gets m_233569_ before the keyframes run, so each frame
				// starts from the same base state instead of building on the last frame's offsets.
				m_142109_().m_171331_().forEach(ModelPart::m_233569_);
				// Plays BrinAnimation.Def at speed 1, timed by ageInTicks and driven by the
				// entity's animationState0.
				this.m_233385_(entity.animationState0, BrinAnimation.Def, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			// The root is stored so the animator's m_142109_ can return it, and it is set before
			// any pose call.
			this.root = root;
		}
		public void m_6973_(PervEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			this.animator.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			// The order matters: if these two calls were swapped, the keyframes would overwrite
			// whatever the base model sets.
			super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
