// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.entity;

import java.util.Map;

import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;

public class LivingEntity extends Entity {
	/** Hurts within this many ticks of the last one count only by what they exceed it. */
	private static final int INVULNERABLE_TICKS = 10;
	private final Map<Attribute, AttributeInstance> attributes;
	private final RandomSource random = RandomSource.create();
	private float health;
	private float lastHurt;
	private int lastHurtTick = -INVULNERABLE_TICKS;
	private ItemStack useItem;
	public boolean swinging;
	/** How far the limbs have swung, and how fast they swing now (the renderer's limb swing). */
	public float walkPosition, walkSpeed;

	public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		attributes = (type.attributes != null ? type.attributes : createLivingAttributes().m_22265_()).createInstances();
		health = m_21233_();
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22279_, 0.1).m_22268_(Attributes.f_22281_, 1).m_22268_(Attributes.f_22277_, 16);
	}

	/** Posts LivingTickEvent (canceled, the tick is skipped), then runs aiStep and moves. */
	@Override
	public void m_8119_() {
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this)))
			return;
		m_8107_();
		Vec3 before = position();
		super.m_8119_();
		Vec3 moved = position().subtract(before);
		walkSpeed = Math.min((float) Math.sqrt(moved.x * moved.x + moved.z * moved.z) * 4, 1);
		walkPosition += walkSpeed;
	}

	// aiStep
	protected void m_8107_() {
	}

	@Override
	public boolean isAlive() {
		return super.isAlive() && health > 0;
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0, Math.min(health, m_21233_()));
	}

	// getMaxHealth
	public float m_21233_() {
		return (float) m_21133_(Attributes.f_22276_);
	}

	public boolean hurt(DamageSource source, float amount) {
		if (!isAlive())
			return false;
		// Armor, effects and Forge's attack and hurt events play no part here, unlike Minecraft;
		// the amount is taken as given.
		float dealt = amount;
		if (f_19797_ - lastHurtTick < INVULNERABLE_TICKS) {
			if (amount <= lastHurt)
				return false;
			dealt = amount - lastHurt;
		} else
			lastHurtTick = f_19797_;
		lastHurt = amount;
		setHealth(health - dealt);
		// The entity is removed at once here, with no death event, drops or dying ticks as in
		// Minecraft.
		if (health <= 0)
			discard();
		return true;
	}

	/** Heals by the amount that LivingHealEvent leaves; a canceled event heals nothing. */
	public void heal(float amount) {
		LivingHealEvent event = new LivingHealEvent(this, amount);
		if (!MinecraftForge.EVENT_BUS.post(event))
			setHealth(health + event.getAmount());
	}

	// getAttribute
	public AttributeInstance m_21051_(Attribute attribute) {
		return attributes.get(attribute);
	}

	// getAttributeValue
	public double m_21133_(Attribute attribute) {
		return attributes.get(attribute).m_22135_();
	}

	// getRandom
	public RandomSource m_217043_() {
		return random;
	}

	public void startUsingItem(ItemStack stack) {
		useItem = stack;
	}

	// isUsingItem
	public boolean m_6117_() {
		return useItem != null;
	}

	// getUseItem
	public ItemStack m_21211_() {
		return useItem == null ? new ItemStack(null, 0) : useItem;
	}

	// swing
	public void m_6674_(InteractionHand hand) {
		// The flag is never cleared in this stub; Minecraft resets it once the swing ends.
		swinging = true;
	}

	// doHurtTarget: hurts by the attack damage attribute
	public boolean m_7327_(Entity target) {
		return target instanceof LivingEntity living && living.hurt(level.damageSources().mobAttack(this), (float) m_21133_(Attributes.f_22281_));
	}

	public boolean hasLineOfSight(Entity other) {
		return m_142582_(other);
	}

	// hasLineOfSight: no view-blocking block between the eyes
	public boolean m_142582_(Entity other) {
		if (other.level() != level)
			return false;
		Vec3 from = getEyePosition(1), to = other.getEyePosition(1);
		// Samples points a quarter block apart, so a block the line only clips can be missed;
		// Minecraft ray-casts against block shapes.
		int steps = (int) Math.ceil(to.subtract(from).length() * 4);
		for (int i = 1; i < steps; i++) {
			Vec3 p = from.add(to.subtract(from).scale((double) i / steps));
			if (level.m_8055_(net.minecraft.core.BlockPos.containing(p.x, p.y, p.z)).m_60815_())
				return false;
		}
		return true;
	}
}
