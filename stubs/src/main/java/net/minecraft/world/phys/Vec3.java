// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class Vec3 {
	public static final Vec3 ZERO = new Vec3(0, 0, 0);
	public final double x, y, z;
	// x, y, z
	public final double f_82479_, f_82480_, f_82481_;

	public Vec3(double x, double y, double z) {
		this.x = this.f_82479_ = x;
		this.y = this.f_82480_ = y;
		this.z = this.f_82481_ = z;
	}

	// atCenterOf
	public static Vec3 m_82512_(BlockPos pos) {
		return new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);
	}

	/** The unit vector of a pitch and a yaw in degrees (yaw 0 faces +Z). */
	public static Vec3 directionFromRotation(float xRot, float yRot) {
		double p = Math.toRadians(xRot), yaw = Math.toRadians(yRot);
		return new Vec3(-Math.sin(yaw) * Math.cos(p), -Math.sin(p), Math.cos(yaw) * Math.cos(p));
	}

	public Vec3 add(Vec3 o) {
		return new Vec3(x + o.x, y + o.y, z + o.z);
	}

	public Vec3 subtract(Vec3 o) {
		return new Vec3(x - o.x, y - o.y, z - o.z);
	}

	public Vec3 scale(double f) {
		return new Vec3(x * f, y * f, z * f);
	}

	public double dot(Vec3 o) {
		return x * o.x + y * o.y + z * o.z;
	}

	public double lengthSqr() {
		return dot(this);
	}

	public double length() {
		return Math.sqrt(lengthSqr());
	}

	public Vec3 normalize() {
		double l = length();
		return l < 1.0E-4 ? ZERO : scale(1 / l);
	}

	// add
	public Vec3 m_82549_(Vec3 o) {
		return add(o);
	}

	// subtract
	public Vec3 m_82546_(Vec3 o) {
		return subtract(o);
	}

	// scale
	public Vec3 m_82490_(double f) {
		return scale(f);
	}

	// dot
	public double m_82526_(Vec3 o) {
		return dot(o);
	}

	// lengthSqr
	public double m_82556_() {
		return lengthSqr();
	}

	// normalize
	public Vec3 m_82541_() {
		return normalize();
	}

	@Override
	public String toString() {
		// Prints one decimal in the default locale, unlike Minecraft, which prints full doubles.
		return String.format("(%.1f, %.1f, %.1f)", x, y, z);
	}
}
