// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
	// goalSelector
	public final GoalSelector f_21345_ = new GoalSelector();
	private final LookControl lookControl = new LookControl(this);
	private final PathNavigation navigation = new PathNavigation(this);
	private final Sensing sensing = new Sensing(this);
	private LivingEntity target;

	public Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
	}

	// createMobAttributes
	public static AttributeSupplier.Builder m_21552_() {
		return createLivingAttributes();
	}

	/** Runs the goals, then walks the navigation's way. */
	@Override
	protected void m_8107_() {
		// Only the goals and navigation run here; Minecraft also ticks the target selector,
		// sensing, and the move, look and jump controls.
		f_21345_.tick();
		navigation.tick();
	}

	// getLookControl
	public LookControl m_21563_() {
		return lookControl;
	}

	// getNavigation
	public PathNavigation m_21573_() {
		return navigation;
	}

	// getSensing
	public Sensing m_21574_() {
		return sensing;
	}

	// getTarget
	public LivingEntity m_5448_() {
		return target;
	}

	// setTarget
	public void m_6710_(LivingEntity target) {
		this.target = target;
	}
}
