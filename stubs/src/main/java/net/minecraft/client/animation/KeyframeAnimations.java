// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.client.animation;

import org.joml.Vector3f;

import net.minecraft.client.model.HierarchicalModel;

public class KeyframeAnimations {
	// animate: applies each channel at the time (wrapped by the length if looping) to the part of its name
	public static void m_232319_(HierarchicalModel<?> model, AnimationDefinition definition, long millis, float scale, Vector3f cache) {
		float seconds = millis / 1000F;
		float time = definition.looping() ? seconds % definition.lengthInSeconds() : Math.min(seconds, definition.lengthInSeconds());
		definition.boneAnimations().forEach((bone, channels) -> model.m_233393_(bone).ifPresent(part -> channels.forEach(channel -> {
			Keyframe[] frames = channel.keyframes();
			int from = 0;
			while (from + 1 < frames.length && frames[from + 1].timestamp() <= time)
				from++;
			int to = Math.min(from + 1, frames.length - 1);
			float span = frames[to].timestamp() - frames[from].timestamp();
			float alpha = span > 0 ? Math.min(1, (time - frames[from].timestamp()) / span) : 0;
			frames[to].interpolation().apply(cache, alpha, frames, from, to, scale);
			channel.target().apply(part, cache);
		})));
	}

	// degreeVec: degrees to radians
	public static Vector3f m_253186_(float x, float y, float z) {
		return new Vector3f((float) Math.toRadians(x), (float) Math.toRadians(y), (float) Math.toRadians(z));
	}

	// posVec
	public static Vector3f m_253126_(float x, float y, float z) {
		return new Vector3f(x, y, z);
	}
}
