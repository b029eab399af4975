// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
	private static int nextId;
	private final EntityType<?> type;
	private final int id = nextId++;
	protected UUID uuid = UUID.randomUUID();
	protected Level level;
	private double x, y, z;
	private float yRot, xRot;
	private Vec3 deltaMovement = Vec3.ZERO;
	private boolean onGround, removed, shiftKeyDown, customNameVisible;
	private Component customName;
	private final CompoundTag persistentData = new CompoundTag();
	// tickCount
	public int f_19797_;
	// walkDist, walkDistO
	public float f_19787_, f_19867_;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public Level level() {
		return level;
	}

	// level
	public Level m_9236_() {
		return level;
	}

	// getCommandSenderWorld
	public Level m_20193_() {
		return level;
	}

	public EntityType<?> getType() {
		return type;
	}

	// getType
	public EntityType<?> m_6095_() {
		return type;
	}

	public UUID getUUID() {
		return uuid;
	}

	// getId
	public int m_19879_() {
		return id;
	}

	/** Forge's data kept with the entity. */
	public CompoundTag getPersistentData() {
		return persistentData;
	}

	// tick: counts the tick and moves by the delta movement
	public void m_8119_() {
		f_19797_++;
		f_19867_ = f_19787_;
		Vec3 d = deltaMovement;
		if (d.lengthSqr() > 0) {
			// Moves straight by the delta movement with no collision check; Minecraft moves
			// entities through move(), which resolves collisions.
			setPos(x + d.x, y + d.y, z + d.z);
			f_19787_ += (float) Math.sqrt(d.x * d.x + d.z * d.z) * 0.6F;
		}
		BlockPos below = BlockPos.containing(x, y - 0.01, z);
		// Ground only within 0.01 above a motion-blocking block with no fluid; Minecraft sets it
		// from vertical collision during movement.
		onGround = y - Math.floor(y) < 0.01 && level.m_8055_(below).blocksMotion() && level.m_8055_(below).getFluidState().isEmpty();
	}

	public void discard() {
		removed = true;
		// Drops the entity from the level's list at once; Minecraft marks the removal and lets the
		// level remove it.
		if (level != null && level.entities.remove(this) && level.m_7654_() != null)
			level.m_7654_().log("left: " + this);
	}

	// discard
	public void m_146870_() {
		discard();
	}

	public boolean isRemoved() {
		return removed;
	}

	public boolean isAlive() {
		return !removed;
	}

	// isAlive
	public boolean m_6084_() {
		return isAlive();
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	// getX
	public double m_20185_() {
		return x;
	}

	// getY
	public double m_20186_() {
		return y;
	}

	// getZ
	public double m_20189_() {
		return z;
	}

	// position
	public Vec3 m_20182_() {
		return position();
	}

	public Vec3 position() {
		return new Vec3(x, y, z);
	}

	// blockPosition
	public BlockPos m_20183_() {
		return BlockPos.containing(x, y, z);
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		setPos(x, y, z);
		this.yRot = yRot;
		this.xRot = xRot;
	}

	// moveTo
	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		moveTo(x, y, z, yRot, xRot);
	}

	public void teleportTo(double x, double y, double z) {
		setPos(x, y, z);
	}

	public float getYRot() {
		return yRot;
	}

	// getYRot
	public float m_146908_() {
		return yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public void setXRot(float xRot) {
		this.xRot = xRot;
	}

	public Vec3 getLookAngle() {
		return Vec3.directionFromRotation(xRot, yRot);
	}

	// getLookAngle
	public Vec3 m_20154_() {
		return getLookAngle();
	}

	public float getEyeHeight() {
		return type.height * 0.85F;
	}

	public Vec3 getEyePosition(float partialTick) {
		// Ignores partialTick, unlike Minecraft, which interpolates from the previous tick's
		// position.
		return new Vec3(x, y + getEyeHeight(), z);
	}

	// getEyePosition
	public Vec3 m_146892_() {
		return getEyePosition(1);
	}

	public AABB getBoundingBox() {
		double w = type.width / 2;
		return new AABB(x - w, y, z - w, x + w, y + type.height, z + w);
	}

	// getBoundingBox
	public AABB m_20191_() {
		return getBoundingBox();
	}

	public float distanceTo(Entity other) {
		return (float) Math.sqrt(m_20280_(other));
	}

	// distanceTo
	public float m_20270_(Entity other) {
		return distanceTo(other);
	}

	// distanceToSqr
	public double m_20280_(Entity other) {
		return position().subtract(other.position()).lengthSqr();
	}

	// getDeltaMovement
	public Vec3 m_20184_() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 motion) {
		deltaMovement = motion;
	}

	// onGround
	public boolean m_20096_() {
		return onGround;
	}

	// isInWater
	public boolean m_20069_() {
		// True for any fluid in the entity's block, lava included; Minecraft tracks contact with
		// water each tick.
		return !level.m_8055_(m_20183_()).getFluidState().isEmpty();
	}

	public void setShiftKeyDown(boolean down) {
		shiftKeyDown = down;
	}

	// isShiftKeyDown
	public boolean m_6144_() {
		return shiftKeyDown;
	}

	// isCrouching
	public boolean m_6047_() {
		// Follows the shift key here; Minecraft reports whether the pose is crouching.
		return shiftKeyDown;
	}

	public void setCustomNameVisible(boolean visible) {
		customNameVisible = visible;
	}

	public void setCustomName(Component name) {
		customName = name;
	}

	// createCommandSourceStack
	public CommandSourceStack m_20203_() {
		return new CommandSourceStack(this, 0, false);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "#" + id;
	}
}
