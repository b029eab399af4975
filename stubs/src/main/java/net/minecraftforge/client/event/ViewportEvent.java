// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraftforge.client.event;

import net.minecraft.client.Camera;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/**
 * Forge's events also carry the renderer, and fog events a mode and type; these hold only camera
 * and tick.
 */
public class ViewportEvent extends Event {
	private final Camera camera;
	private final double partialTick;

	public ViewportEvent(Camera camera, double partialTick) {
		this.camera = camera;
		this.partialTick = partialTick;
	}

	public Camera getCamera() {
		return camera;
	}

	public double getPartialTick() {
		return partialTick;
	}

	/** Canceled, the renderer takes the near and far planes set here. */
	@Cancelable
	public static class RenderFog extends ViewportEvent {
		private float near, far;

		public RenderFog(Camera camera, double partialTick, float near, float far) {
			super(camera, partialTick);
			this.near = near;
			this.far = far;
		}

		public float getNearPlaneDistance() {
			return near;
		}

		public float getFarPlaneDistance() {
			return far;
		}

		public void setNearPlaneDistance(float near) {
			this.near = near;
		}

		public void setFarPlaneDistance(float far) {
			this.far = far;
		}
	}

	public static class ComputeFogColor extends ViewportEvent {
		private float red, green, blue;

		public ComputeFogColor(Camera camera, double partialTick, float red, float green, float blue) {
			super(camera, partialTick);
			this.red = red;
			this.green = green;
			this.blue = blue;
		}

		public float getRed() {
			return red;
		}

		public float getGreen() {
			return green;
		}

		public float getBlue() {
			return blue;
		}

		public void setRed(float red) {
			this.red = red;
		}

		public void setGreen(float green) {
			this.green = green;
		}

		public void setBlue(float blue) {
			this.blue = blue;
		}
	}
}
