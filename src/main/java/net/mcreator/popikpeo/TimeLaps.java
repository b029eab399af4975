package net.mcreator.popikpeo;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TimeLaps {

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new TimeLaps();
	}

	@Mod.EventBusSubscriber
	private static class TimeLapsForgeBusEvents {

		/**
		 * Shared server-wide and reset only at restart; -1 forces a roll on the first day past the
		 * fifth.
		 */
		private static long lastRolledDay = -1;
		private static int nightType = 0; // 0 = +1 тик через тик, 1 = +1 тик каждый тик, 2 = пропуск ночи, 3 = нет эффекта

		@SubscribeEvent
		public static void onLevelTick(TickEvent.LevelTickEvent event) {
			if (event.phase != TickEvent.Phase.END || event.level.isClientSide()) return;

			Level level = event.level;
			if (level.dimension() != Level.OVERWORLD) return;
			if (!(level instanceof ServerLevel serverLevel)) return;

			long dayTime = serverLevel.getDayTime();
			// e.g. dayTime 130000 gives day 5, the first day that rolls.
			long currentDay = dayTime / 24000L;

			// Сброс, если время откатили назад
			if (currentDay < lastRolledDay) {
				// Time set back below the last rolled day clears it, so that day rolls again.
				lastRolledDay = -1;
			}

			// Первые 5 дней — всегда тип 0
			if (currentDay < 5) {
				nightType = 0;
			}
			// День 6+ — проверяем шанс
			else if (currentDay != lastRolledDay) {
				// Rolled once per day number: 5% each for types 1, 2 and 3, and 85% for type 0.
				double roll = Math.random() * 100;
				if (roll < 5) {
					nightType = 1; // +1 тик каждый тик
				} else if (roll < 10) {
					nightType = 2; // Пропуск ночи
				} else if (roll < 15) {
					nightType = 3; // Нет эффекта
				} else {
					nightType = 0; // +1 тик через тик
				}
				lastRolledDay = currentDay;
			}

			long timeOfDay = dayTime % 24000L;
			// Java % keeps the sign, so a negative dayTime gives a negative remainder.
			if (timeOfDay < 0) timeOfDay += 24000L;

			// Ночь: 13000–23000
			if (timeOfDay >= 13000 && timeOfDay < 23000) {
				if (nightType == 0) {
					// Дополнительный тик времени через тик
					if (serverLevel.getGameTime() % 2 == 0) {
						serverLevel.setDayTime(dayTime + 1);
					}
				} else if (nightType == 1) {
					// Дополнительный тик времени каждый тик
					serverLevel.setDayTime(dayTime + 1);
				} else if (nightType == 2) {
					// Пропуск ночи — сразу в 23000
					serverLevel.setDayTime(currentDay * 24000L + 23000L);
				}
			}
		}

		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) {
			// Логика уже работает через onLevelTick
		}

		@OnlyIn(Dist.CLIENT)
		@SubscribeEvent
		public static void clientLoad(FMLClientSetupEvent event) {
			// Клиент не требуется
		}
	}
}
