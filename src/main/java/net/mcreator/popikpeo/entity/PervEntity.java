/*
 * Hostile mob type whose own behaviour is keeping animationState0 in step with its ticks. Each
 * tick runs the parent's logic first, then updates the state from m_6084_() and the tick counter
 * f_19797_. createAttributes starts from Monster's defaults and overrides four values.
 */
package net.mcreator.popikpeo.entity;

import net.mcreator.popikpeo.init.PopikpeoModEntities;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

public class PervEntity extends Monster {
	public final AnimationState animationState0 = new AnimationState();

	/**
	 * Ignores the packet and builds from the registered PERV type, so that entry must be
	 * registered before this constructor is used.
	 */
	public PervEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(PopikpeoModEntities.PERV.get(), world);
	}

	public PervEntity(EntityType<PervEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		this.animationState0.m_246184_(this.m_6084_(), this.f_19797_);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Monster.m_33035_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 20);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		return builder;
	}
}
