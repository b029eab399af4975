/*
 * On the client, shortens and darkens fog by night, blending fog distances and colour toward fixed
 * targets by a factor from 0 to 1. Both fog handlers share the same guards: the camera's fog type
 * must be NONE, a level must be loaded, and its dimension must equal Level.f_46428_. A factor of 0
 * returns early, leaving the default fog untouched. The factor rises over 12000–13500, holds at 1
 * until 22500, and falls to 0 by 23800.
 */
package net.mcreator.popikpeo;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FogType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class DarcFogN {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new DarcFogN();
	}

	@Mod.EventBusSubscriber
	private static class DarcFogNForgeBusEvents {
		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) {
		}

		@OnlyIn(Dist.CLIENT)
		@SubscribeEvent
		public static void clientLoad(FMLClientSetupEvent event) {
		}
	}

	// Тёмный туман ночью: плавно наползает с 12000 до 13500 тиков, держится полностью до 22500, и плавно уходит к 23800 тикам
	@Mod.EventBusSubscriber(Dist.CLIENT)
	private static class DarcFogNClientEvents {
		@SubscribeEvent
		public static void onRenderFog(ViewportEvent.RenderFog event) {
			// Не трогаем туман под водой и в воде
			if (event.getCamera().m_167685_() != FogType.NONE) return;
			Minecraft mc = Minecraft.m_91087_();
			if (mc.f_91073_ == null) return;
			// только в Верхнем мире работаем
			if (mc.f_91073_.m_46472_() != Level.f_46428_) return;
			float factor = getDarknessFactor(mc.f_91073_, (float)event.getPartialTick());
			// From 23800 to 12000 the factor is 0, so daytime fog is neither changed nor
			// cancelled.
			if (factor <= 0.0F) return;
			float defaultNear = event.getNearPlaneDistance();
			float defaultFar = event.getFarPlaneDistance();
			float targetNear = 20.0F;
			float targetFar = 40.0F;
			// Clamping keeps the targets at or below the defaults, so fog only moves closer; with
			// a default far of 32, targetFar becomes 32.
			if (targetFar > defaultFar) targetFar = defaultFar;
			if (targetNear > defaultNear) targetNear = defaultNear;
			// With factor 0.5, defaultFar 192 and targetFar 40, far becomes 192 + 0.5 × (40 − 192)
			// = 116.
			float near = lerp(factor, defaultNear, targetNear);
			float far = lerp(factor, defaultFar, targetFar);
			event.setNearPlaneDistance(near);
			event.setFarPlaneDistance(far);
			// Forge applies the new plane distances only when this event is cancelled.
			event.setCanceled(true);
		}

		@SubscribeEvent
		public static void onComputeFogColor(ViewportEvent.ComputeFogColor event) {
			if (event.getCamera().m_167685_() != FogType.NONE) return;
			Minecraft mc = Minecraft.m_91087_();
			if (mc.f_91073_ == null) return;
			if (mc.f_91073_.m_46472_() != Level.f_46428_) return;
			float factor = getDarknessFactor(mc.f_91073_, (float)event.getPartialTick());
			if (factor <= 0.0F) return;
			float targetR = 0.003F;
			float targetG = 0.012F;
			float targetB = 0.018F;
			float currentR = event.getRed();
			float currentG = event.getGreen();
			float currentB = event.getBlue();
			// Each channel blends from the colour computed so far toward a near-black blue-green.
			event.setRed(lerp(factor, currentR, targetR));
			event.setGreen(lerp(factor, currentG, targetG));
			event.setBlue(lerp(factor, currentB, targetB));
		}

		// Используем getPartialTick чтобы стало все плавно (lerp-переход). Мы приводим float time = dayTime % 24000 + partialTick, а затем считаем фактор по float-временам.
		private static float getDarknessFactor(Level level, float partialTicks) {
			long dayTime = level.m_46468_();
			// Adding the partial tick makes time continuous between ticks, so the fog changes
			// without steps.
			float time = (dayTime % 24000L) + partialTicks;
			float sunsetStart = 12000.0F;
			float sunsetEnd = 13500.0F;
			float sunriseStart = 22500.0F;
			float sunriseEnd = 23800.0F;
			// At time 12750: (12750 − 12000) / 1500 = 0.5.
			if (time >= sunsetStart && time < sunsetEnd) return (time - sunsetStart) / (sunsetEnd - sunsetStart);
			if (time >= sunsetEnd && time < sunriseStart) return 1.0F;
			// At time 23150: 1 − 650 / 1300 = 0.5.
			if (time >= sunriseStart && time < sunriseEnd) return 1.0F - ((time - sunriseStart) / (sunriseEnd - sunriseStart));
			return 0.0F;
		}

		private static float lerp(float delta, float start, float end) {
			// A delta of 0 returns start, and 1 returns end.
			return start + delta * (end - start);
		}
	}
}
