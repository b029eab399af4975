package net.mcreator.popikpeo;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class DoorAuto {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new DoorAuto();
	}

	@Mod.EventBusSubscriber
	private static class DoorAutoForgeBusEvents {
		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) {
		}

		@OnlyIn(Dist.CLIENT)
		@SubscribeEvent
		public static void clientLoad(FMLClientSetupEvent event) {
		}

		// Раз за ночь бросаем шанс и сохраняем результат в данных игрока
		// Каждую ночь шанс 10% что дверь откроет невидимая рука
		// Дверь открывается, если игрок не видит неба (под крышей) и дверь позади него
		// После рассвета значение сбрасывается.
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			if (event.phase != TickEvent.Phase.END) return;
			Player player = event.player;
			Level level = player.m_9236_();
			if (level.m_5776_()) return;
			long dayTime = level.m_46468_() % 24000L;
			// ночь: с 13000 по 23000 тиков
			boolean isNight = dayTime >= 13000 && dayTime <= 23000;
			long currentDay = level.m_46468_() / 24000L;
			String rolledDayKey = "door_auto_last_rolled_day";
			String willOpenKey = "door_auto_will_open";
			String triggerTimeKey = "door_auto_trigger_time";
			if (isNight) {
				// бросок делается один раз за сутки
				if (!player.getPersistentData().m_128441_(rolledDayKey) ||
						player.getPersistentData().m_128454_(rolledDayKey) != currentDay) {
					// The day is stored before rolling, so a failed roll is not retried on later
					// ticks of the same night.
					player.getPersistentData().m_128356_(rolledDayKey, currentDay);
					// This is a 10% chance per night.
					boolean willOpenThisNight = level.m_213780_().m_188501_() < 0.10f;
					player.getPersistentData().m_128379_(willOpenKey, willOpenThisNight);
					if (willOpenThisNight) {
						// выбираем случайное время в течение ночи в диапазоне 13500–22500
						long triggerTime = 13500 + level.m_213780_().m_188503_(9000);
						player.getPersistentData().m_128356_(triggerTimeKey, triggerTime);
					}
				}
				// Если принято решение что сегодня дверь открывается и время совпало с триггерным моментом
				if (player.getPersistentData().m_128471_(willOpenKey)) {
					long triggerTime = player.getPersistentData().m_128454_(triggerTimeKey);
					// Once the trigger time has passed, this is retried every tick until a door
					// qualifies or the night ends.
					if (dayTime >= triggerTime && !level.m_45527_(player.m_20183_())) {
						// Ищем закрытую дверь позади игрока
						BlockPos playerPos = player.m_20183_();
						BlockPos foundDoorPos = null;
						BlockState foundDoorState = null;
						// The scan covers 11 x 6 x 11 = 726 positions and stops at the first
						// match, so doors with lower x, then y, then z win.
						doorSearch:
						for (int x = -5; x <= 5; x++)
							for (int y = -2; y <= 3; y++)
								for (int z = -5; z <= 5; z++) {
									BlockPos targetPos = playerPos.m_7918_(x, y, z);
									BlockState state = level.m_8055_(targetPos);
									if (state.m_60734_() instanceof DoorBlock &&
											!state.m_61143_(DoorBlock.f_52727_)) {
										Vec3 eyePos = player.m_146892_();
										Vec3 doorPosVec = Vec3.m_82512_(targetPos);
										Vec3 playerToDoor = doorPosVec.m_82546_(eyePos).m_82541_();
										Vec3 lookVec = player.m_20154_().m_82541_();
										double dot = lookVec.m_82526_(playerToDoor);
										// Both vectors are unit length. A dot product below -0.3
										// means the door is more than about 107 degrees away from
										// the look direction, that is, behind the player.
										if (dot < -0.3) {
											foundDoorPos = targetPos;
											foundDoorState = state;
											break doorSearch;
										}
									}
								}
						if (foundDoorPos != null && foundDoorState != null) {
							// Clearing willOpenKey after opening makes this fire at most once per
							// night.
							DoorBlock doorBlock = (DoorBlock)foundDoorState.m_60734_();
							// открываем дверь
							doorBlock.m_153165_(player, level, foundDoorState, foundDoorPos, true);
							// запись: дверь уже открылась на этой ночи, не открывать больше сегодня
							player.getPersistentData().m_128379_(willOpenKey, false);
						}
					}
				}
			} else {
				// утром сбрасываем флаг
				if (player.getPersistentData().m_128471_(willOpenKey)) {
					// This clears an unused roll at dawn. The stored day index stays the same, so
					// no new roll happens until the next night.
					player.getPersistentData().m_128379_(willOpenKey, false);
				}
			}
		}
	}
}
