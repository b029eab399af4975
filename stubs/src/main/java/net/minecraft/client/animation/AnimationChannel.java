// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.client.animation;

import org.joml.Vector3f;

import net.minecraft.client.model.geom.ModelPart;

public record AnimationChannel(Target target, Keyframe... keyframes) {
	public interface Target {
		void apply(ModelPart part, Vector3f value);
	}

	public interface Interpolation {
		Vector3f apply(Vector3f dest, float alpha, Keyframe[] keyframes, int from, int to, float scale);
	}

	public static class Targets {
		// POSITION: model units, Y pointing up
		public static final Target f_232250_ = (part, v) -> {
			part.f_104200_ += v.x;
			// Minecraft adds Y here and negates Y when building position vectors; this stub builds
			// them unchanged and subtracts Y instead, with the same net offset.
			part.f_104201_ -= v.y;
			part.f_104202_ += v.z;
		};
		// ROTATION: radians
		public static final Target f_232251_ = (part, v) -> {
			part.f_104203_ += v.x;
			part.f_104204_ += v.y;
			part.f_104205_ += v.z;
		};
	}

	public static class Interpolations {
		// LINEAR
		public static final Interpolation f_232229_ = (dest, alpha, frames, from, to, scale) -> frames[from].target().lerp(frames[to].target(), alpha, dest).mul(scale);
		// CATMULLROM: a smooth curve through the keyframes around the two
		public static final Interpolation f_232230_ = (dest, alpha, frames, from, to, scale) -> {
			Vector3f p0 = frames[Math.max(0, from - 1)].target(), p1 = frames[from].target(), p2 = frames[to].target(), p3 = frames[Math.min(frames.length - 1, to + 1)].target();
			return dest.set(curve(alpha, p0.x, p1.x, p2.x, p3.x), curve(alpha, p0.y, p1.y, p2.y, p3.y), curve(alpha, p0.z, p1.z, p2.z, p3.z)).mul(scale);
		};

		private static float curve(float t, float p0, float p1, float p2, float p3) {
			return 0.5F * (2 * p1 + (p2 - p0) * t + (2 * p0 - 5 * p1 + 4 * p2 - p3) * t * t + (3 * p1 - p0 - 3 * p2 + p3) * t * t * t);
		}
	}
}
