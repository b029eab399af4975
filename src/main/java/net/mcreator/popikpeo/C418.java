package net.mcreator.popikpeo;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.JukeboxBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class C418 {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new C418();
	}

	@Mod.EventBusSubscriber
	private static class C418ForgeBusEvents {
		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) {
		}

		@OnlyIn(Dist.CLIENT)
		@SubscribeEvent
		public static void clientLoad(FMLClientSetupEvent event) {
		}

		// Ночью с 13900 по 13920 тиков, если игрок дома, на случайном расстоянии от игрока появляется включённый джукбокс с пластинкой chirp (не чаще чем раз в 3 ночи, случайно от 3 до 7 дней)
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// All state is kept in the player's persistent data. It is updated once per player
			// tick, after the tick, and only where m_5776_() is false.
			if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().m_5776_()) {
				Player player = event.player;
				Level level = player.m_9236_();
				long dayTime = level.m_46468_() % 24000L;
				// The window is 20 ticks long (13900 to 13919), so the home check gets at most 20
				// tries per night.
				boolean isTargetTime = dayTime >= 13900L && dayTime < 13920L;
				CompoundTag persistentData = player.getPersistentData();
				// Если ночь для джукбокса ещё не задана — задаём первую
				if (!persistentData.m_128441_("nextChirpNight")) {
					persistentData.m_128405_("nextChirpNight", 3); // первый раз на третью ночь
				}
				// Nights count from 1. For example, a raw time of 50000 gives 50000 / 24000 = 2,
				// plus 1, which is night 3. So the default first chirp falls on the third day.
				long currentNight = (level.m_46468_() / 24000L) + 1;
				int nextChirpNight = persistentData.m_128451_("nextChirpNight");
				if (isTargetTime) {
					// The flag is set only when the home check passes. A player who is away keeps
					// being retried on every tick of the window.
					if (currentNight >= nextChirpNight && !persistentData.m_128471_("playedChirpTonight")) {
						// Ночью игрок дома?
						if (isPlayerAtHome(player, level)) {
							persistentData.m_128379_("playedChirpTonight", true);
							spawnChirpJukebox(player, level);
							// Следующая ночь через 3-7 дней
							Random random = new Random();
							// The delay is 3 to 7 nights. A chirp on night 4 schedules the next
							// one for night 7 to 11.
							int delay = 3 + random.nextInt(5);
							persistentData.m_128405_("nextChirpNight", (int) currentNight + delay);
						}
					}
				} else if (persistentData.m_128471_("playedChirpTonight") && dayTime >= 14000L) {
					// Сброс флага на следующий день
					persistentData.m_128379_("playedChirpTonight", false);
				}
				// Если джукбокс сломан или больше не играет — останавливаем музыку
				if (persistentData.m_128471_("hasActiveJukebox")) {
					int jX = persistentData.m_128451_("activeJukeboxX");
					int jY = persistentData.m_128451_("activeJukeboxY");
					int jZ = persistentData.m_128451_("activeJukeboxZ");
					BlockPos jPos = new BlockPos(jX, jY, jZ);
					// While this check is false, nothing is inspected and hasActiveJukebox stays
					// set, so the music is stopped on a later tick instead.
					if (level.m_46749_(jPos)) {
						BlockState state = level.m_8055_(jPos);
						// Anything other than Blocks.f_50131_ with f_54254_ present and true
						// counts as broken or stopped.
						boolean isValid = state.m_60713_(Blocks.f_50131_) && state.m_61138_(JukeboxBlock.f_54254_) && state.m_61143_(JukeboxBlock.f_54254_);
						if (!isValid) {
							stopChirpSound(player, level);
							// The flag is cleared after the stop, so the stop command runs only
							// once per jukebox.
							persistentData.m_128379_("hasActiveJukebox", false); // Снимаем флаг после остановки музыки
						}
					}
				}
			}
		}

		/**
		 * Being at home needs two things: a roof within 15 blocks above, and at least two marker
		 * blocks close by.
		 */
		private static boolean isPlayerAtHome(Player player, Level level) {
			BlockPos pos = player.m_20183_();
			int radius = 6;
			// Проверка на крышу - ищем есть ли блоки выше игрока до 15 блоков высоты
			boolean hasRoof = false;
			for (int y = 1; y <= 15; y++) {
				BlockPos above = pos.m_6630_(y);
				BlockState state = level.m_8055_(above);
				if (!state.m_60795_() && (state.m_60815_() || state.m_204336_(BlockTags.f_13089_)
						|| state.m_204336_(BlockTags.f_13090_))) {
					hasRoof = true;
					break;
				}
			}
			if (!hasRoof) {
				return false; // Нет крыши над головой - это не дом
			}
			int homeBlockCount = 0;
			// The box is 13 x 6 x 13 = 1014 positions, and the scan returns as soon as the second
			// match is found.
			for (int x = -radius; x <= radius; x++) {
				for (int y = -2; y <= 3; y++) {
					for (int z = -radius; z <= radius; z++) {
						BlockPos checkPos = pos.m_7918_(x, y, z);
						BlockState state = level.m_8055_(checkPos);
						boolean isHomeBlock = state.m_60713_(Blocks.f_50087_) || state.m_60713_(Blocks.f_50325_) || // Хорошие признаки дома
								state.m_60713_(Blocks.f_50091_) || state.m_60713_(Blocks.f_50094_) || 
								state.m_60713_(Blocks.f_50620_) || state.m_60713_(Blocks.f_50619_) ||
								state.m_60713_(Blocks.f_50081_) || state.m_60713_(Blocks.f_50082_) ||
								state.m_60713_(Blocks.f_50681_) || state.m_60713_(Blocks.f_50682_) ||
								state.m_204336_(BlockTags.f_13095_);
						if (isHomeBlock) {
							homeBlockCount++;
							if (homeBlockCount >= 2) {
								return true;
							}
						}
					}
				}
			}
			return false;
		}

		private static void spawnChirpJukebox(Player player, Level level) {
			BlockPos pos = player.m_20183_();
			Random random = new Random();

			// Пытаемся установить джукбокс позади игрока (направление взгляда + 180 градусов)
			float yaw = player.m_146908_();

			// If all 50 attempts fail, nothing is placed, no sound plays and no jukebox is
			// tracked. The caller has still marked the night as played and scheduled the next one.
			for (int attempt = 0; attempt < 50; attempt++) {
				// Больше дистанция чтоб не видеть точно откуда играет
				int distance = 5 + random.nextInt(5);

				// Направление противоположно взгляду игрока с небольшим отклонением
				float targetYaw = yaw + 180.0f + (random.nextFloat() * 80.0f - 40.0f);
				double rad = Math.toRadians(targetYaw);

				// Casting to int truncates toward zero, so the real offset can be shorter than
				// distance. At a target yaw of 45 degrees and distance 5, dx = (int)(-3.54) = -3
				// and dz = 3, about 4.2 blocks.
				int dx = (int)(-Math.sin(rad) * distance);
				int dz = (int)(Math.cos(rad) * distance);
				// The vertical offset is from -2 to 2.
				int dy = random.nextInt(5) - 2;

				BlockPos targetPos = pos.m_7918_(dx, dy, dz);
				BlockState stateBelow = level.m_8055_(targetPos.m_7495_());
				BlockState stateTarget = level.m_8055_(targetPos);
				BlockState stateAbove = level.m_8055_(targetPos.m_7494_());

				// Пространство свободно и есть опора
				if (stateBelow.m_60783_(level, targetPos.m_7495_(), Direction.UP) && stateTarget.m_60795_() && stateAbove.m_60795_()) {
					// This is reached only with a sturdy top face below and an empty target and
					// block above. Flag 3 sends the change to clients as well.
					level.m_7731_(targetPos, Blocks.f_50131_.m_49966_().m_61124_(JukeboxBlock.f_54254_, true), 3);
					BlockEntity blockEntity = level.m_7702_(targetPos);
					if (blockEntity instanceof JukeboxBlockEntity jukebox) {
						CompoundTag tag = new CompoundTag();
						CompoundTag itemTag = new CompoundTag();
						new ItemStack(Items.f_42703_).m_41739_(itemTag);
						tag.m_128365_("RecordItem", itemTag);
						tag.m_128379_("IsPlaying", true);
						// The record and IsPlaying are loaded into the new block entity from a
						// tag, and m_6596_ then marks it changed.
						jukebox.m_142466_(tag);
						jukebox.m_6596_();
					}
					// Музыка играет с места джукбокса и громко
					SoundEvent chirpSound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft:music_disc.chirp"));
					if (chirpSound != null) {
						// Volume 4.0 widens the range the sound is heard at. If the chirp sound is
						// not found, the jukebox is still placed and tracked.
						level.m_5594_(null, targetPos, chirpSound, SoundSource.MASTER, 4.0f, 1.0f);
					}
					// Сохраняем информацию о джукбоксе
					CompoundTag persistentData = player.getPersistentData();
					persistentData.m_128405_("activeJukeboxX", targetPos.m_123341_());
					persistentData.m_128405_("activeJukeboxY", targetPos.m_123342_());
					persistentData.m_128405_("activeJukeboxZ", targetPos.m_123343_());
					// Only one jukebox is tracked per player; a later spawn overwrites these
					// coordinates.
					persistentData.m_128379_("hasActiveJukebox", true);
					break;
				}
			}
		}

		private static void stopChirpSound(Player player, Level level) {
			if (level.m_7654_() != null) {
				// The stop targets every player, as the sound was played to all who were near, and
				// the master category, matching the SoundSource used when playing. When m_7654_()
				// is null nothing is stopped, but the caller still clears the flag.
				level.m_7654_().m_129892_().m_230957_(player.m_20203_().m_81325_(4).m_81324_(), "stopsound @a master minecraft:music_disc.chirp");
			}
		}
	}
}
