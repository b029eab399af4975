/*
 * Checks server-side rules. Players gain half of each exhaustion rise and half of any healing. On
 * a night whose roll succeeds, a closed door behind an indoor player opens once. On chirp nights a
 * playing jukebox appears behind a roofed player. A perv spawns behind a player at nightfall and
 * either vanishes or jumps when looked at. Helpers place and read doors, force a winning roll, and
 * tick onto exact times.
 */
package net.mcreator.popikpeo;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.mcreator.popikpeo.entity.PervEntity;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.JukeboxBlock;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

class PlayerJobsTest {
	private static final BlockState AIR = Blocks.f_50016_.m_49966_(), PLANKS = Blocks.OAK_PLANKS.m_49966_();

	@Test
	void playersGainHalfOfEachExhaustionRiseAndHealByHalf() {
		MinecraftServer server = MinecraftServer.start(Dist.CLIENT);
		Player player = server.addPlayer("hungry", 3.5, 65, 3.5);
		FoodData food = player.m_36324_();
		server.tick();
		// 0.4 exhaustion must register as 0.2.
		food.m_38703_(0.4f);
		server.tick();
		assertEquals(0.2f, food.m_150380_(), 1e-5);
		// After adding 20, the next tick must take exactly 4 off the stored value.
		food.m_38703_(20);
		server.tick();
		float before = food.m_150380_();
		assertTrue(before > 4);
		server.tick();
		assertEquals(before - 4, food.m_150380_(), 1e-5);
		LivingEntity perv = (LivingEntity) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("popikpeo:perv")).create(server.overworld);
		// Both take 10 damage and 4 healing. The player ends at 20 - 10 + 4 / 2 = 12, while the
		// perv ends at 14, taking the full 4.
		for (LivingEntity entity : new LivingEntity[] {player, perv}) {
			entity.hurt(server.overworld.damageSources().magic(), 10);
			entity.heal(4);
		}
		assertEquals(12, player.getHealth());
		assertEquals(14, perv.getHealth());
	}

	@Test
	void aClosedDoorBehindAnIndoorPlayerOpensOnceOnANightWhoseRollSucceeds() {
		MinecraftServer server = MinecraftServer.start(Dist.CLIENT);
		ServerLevel level = server.overworld;
		// The back door is behind the player at lower z, the front door ahead at higher z, and the
		// roof makes the spot indoors.
		BlockPos back = new BlockPos(3, 65, 1), front = new BlockPos(2, 65, 5), roof = new BlockPos(3, 68, 3);
		placeDoor(level, back);
		placeDoor(level, front);
		level.m_7731_(roof, PLANKS, 3);
		server.addPlayer("indoor", 3.5, 65, 3.5);
		// Starting 9 ticks early, it ticks until the back door opens or the time passes trigger +
		// 1. The door must open, but not before the trigger.
		long trigger = startNightWithOpeningRoll(server, 0), seen;
		level.setDayTime(trigger - 9);
		do {
			seen = level.getDayTime() + 1;
			server.tick();
		} while (!isOpen(level, back) && seen < trigger + 2);
		assertTrue(isOpen(level, back) && seen >= trigger, "opened at " + seen + ", trigger " + trigger);
		// Re-closed, it stays shut for 20 ticks, so it opens once per night, and the front door
		// never opens.
		placeDoor(level, back);
		for (int i = 0; i < 20; i++)
			server.tick();
		assertFalse(isOpen(level, back));
		assertFalse(isOpen(level, front));

		// Without the roof, the door stays shut past the latest possible trigger, 13500 + 8999 =
		// 22499. Rewinding to 22990 with the roof back still does not open it.
		level.m_7731_(roof, AIR, 3);
		startNightWithOpeningRoll(server, 1);
		level.setDayTime(24000 + 22990);
		server.tick();
		assertFalse(isOpen(level, back));
		level.setDayTime(24000 + 23100);
		server.tick();
		level.m_7731_(roof, PLANKS, 3);
		level.setDayTime(24000 + 22990);
		server.tick();
		assertFalse(isOpen(level, back));
	}

	private static void placeDoor(ServerLevel level, BlockPos pos) {
		level.m_7731_(pos, Blocks.OAK_DOOR.m_49966_(), 3);
		level.m_7731_(pos.above(), Blocks.OAK_DOOR.m_49966_().m_61124_(DoorBlock.UPPER, true), 3);
	}

	private static boolean isOpen(ServerLevel level, BlockPos pos) {
		return level.m_8055_(pos).m_61143_(DoorBlock.f_52727_);
	}

	/** Seeds the level's random so the night's roll succeeds, ticks into that night and returns the trigger time. */
	private static long startNightWithOpeningRoll(MinecraftServer server, long day) {
		// Uses the first seed whose m_188501_ draw is under 0.1, then ticks from 12999. The next
		// m_188503_(9000) draw predicts the trigger; on day 0 it falls between 13500 and 22499.
		for (long seed = 0;; seed++) {
			RandomSource roll = new RandomSource(seed);
			if (roll.m_188501_() < 0.1f) {
				server.overworld.random.setSeed(seed);
				server.overworld.setDayTime(day * 24000 + 12999);
				server.tick();
				return day * 24000 + 13500 + roll.m_188503_(9000);
			}
		}
	}

	@Test
	void aChirpJukeboxAppearsBehindAPlayerAtHomeOnChirpNights() {
		MinecraftServer server = MinecraftServer.start(Dist.CLIENT);
		ServerLevel level = server.overworld;
		// Sets the block x -2..8, z -6..0, y 63..72 to air, except a plank layer at y 65.
		for (int x = -2; x <= 8; x++)
			for (int z = -6; z <= 0; z++)
				for (int y = 63; y <= 72; y++)
					level.m_7731_(new BlockPos(x, y, z), y == 65 ? PLANKS : AIR, 3);
		BlockPos roof = new BlockPos(3, 68, 3), table = new BlockPos(4, 65, 4);
		level.m_7731_(new BlockPos(2, 65, 4), Blocks.f_50087_.m_49966_(), 3);
		level.m_7731_(table, Blocks.f_50091_.m_49966_(), 3);
		server.addPlayer("listener", 3.5, 65, 3.5);
		// No chirp without the roof, without the table block, on day 1, or at 13899 or 13920. Only
		// day 2 at 13900 with everything in place plays one.
		assertEquals(0, soundsAfterTickAt(server, 2, 13910));
		level.m_7731_(roof, PLANKS, 3);
		level.m_7731_(table, AIR, 3);
		assertEquals(0, soundsAfterTickAt(server, 2, 13910));
		level.m_7731_(table, Blocks.f_50091_.m_49966_(), 3);
		assertEquals(0, soundsAfterTickAt(server, 1, 13910));
		assertEquals(0, soundsAfterTickAt(server, 2, 13899));
		assertEquals(0, soundsAfterTickAt(server, 2, 13920));
		assertEquals(1, soundsAfterTickAt(server, 2, 13900));

		MinecraftServer.PlayedSound chirp = server.sounds.get(0);
		assertEquals(new ResourceLocation("minecraft:music_disc.chirp"), chirp.sound.location());
		BlockPos box = chirp.pos;
		assertTrue(level.m_8055_(box).m_61143_(JukeboxBlock.f_54254_));
		JukeboxBlockEntity jukebox = (JukeboxBlockEntity) level.m_7702_(box);
		assertTrue(jukebox.record.item() == Items.f_42703_ && jukebox.playing);
		assertTrue(level.m_8055_(box.below()).m_60783_(level, box.below(), Direction.UP));
		// The jukebox must be 3 to 9 blocks away and mostly toward lower z. For example, at x 3, z
		// -3: dz is -6, distance 6, and -dz / distance is 1, which is above 0.7.
		double dx = box.getX() - 3, dz = box.getZ() - 3, distance = Math.hypot(dx, dz);
		assertTrue(distance >= 3 && distance <= 9 && -dz / distance > 0.7, box.toString());

		Set<Integer> gaps = new HashSet<>();
		// Night numbers run one ahead of days, so the first chirp, on day 2, is night 3. Each
		// round removes the last jukebox and ticks to 14000 on day night - 2, expecting one
		// stopsound per chirp with every chirp stopped. It then tries 13900 on day night - 1, and
		// the gaps between chirp nights must cover exactly 3 to 7.
		for (int night = 4, last = 3, played = 1; night < 900 && gaps.size() < 5; night++) {
			level.m_7731_(server.sounds.get(server.sounds.size() - 1).pos, AIR, 3);
			soundsAfterTickAt(server, night - 2, 14000);
			assertEquals(Collections.nCopies(server.sounds.size(), "stopsound @a master minecraft:music_disc.chirp"), server.m_129892_().executed.stream().map(Commands.Executed::command).toList());
			assertTrue(server.sounds.stream().allMatch(s -> s.stopped));
			if (soundsAfterTickAt(server, night - 1, 13900) > played) {
				played++;
				gaps.add(night - last);
				last = night;
			}
		}
		assertEquals(Set.of(3, 4, 5, 6, 7), gaps);
	}

	/**
	 * Landing on day * 24000 + time exactly; returns the total played so far, not only this
	 * tick's.
	 */
	private static int soundsAfterTickAt(MinecraftServer server, long day, long time) {
		server.overworld.setDayTime(day * 24000 + time - 1);
		server.tick();
		return server.sounds.size();
	}

	@Test
	void thePervAppearsBehindAndVanishesOrJumpsWhenSeen() {
		MinecraftServer server = MinecraftServer.start(Dist.CLIENT);
		ServerLevel level = server.overworld;
		for (int i = 0; i <= 24000; i++)
			level.tick();
		// 60900 is 12900 on day 2, so no perv yet; at 61000, 13000 on day 2, exactly one appears
		// about 28 blocks away.
		level.setDayTime(60900);
		Player near = server.addPlayer("near", 3.5, 65, 3.5);
		server.tick();
		assertTrue(pervs(level).isEmpty());
		level.setDayTime(61000);
		server.tick();
		Entity perv = onlyPerv(level);
		assertEquals(28, near.distanceTo(perv), 1);
		// Moving the player 16 blocks toward lower z removes the perv within a tick.
		near.teleportTo(3.5, 65, -12.5);
		server.tick();
		assertTrue(perv.isRemoved());
		near.discard();

		boolean vanished = false, jumped = false;
		// Up to 25 fresh players each get a perv 28 blocks away at lower z. Yaw 180 faces lower z;
		// on the next tick the perv either disappears or moves, and both outcomes must occur.
		for (int i = 0; i < 25 && !(vanished && jumped); i++) {
			Player player = server.addPlayer("seen" + i, 3.5, 65, 3.5);
			server.tick();
			perv = onlyPerv(level);
			assertTrue(perv.getZ() < player.getZ());
			assertEquals(28, player.distanceTo(perv), 1);
			player.setYRot(180);
			server.tick();
			// After vanishing, no perv appears for 599 ticks; on the 600th tick one appears 40
			// blocks away.
			if (perv.isRemoved()) {
				vanished = true;
				for (int t = 0; t < 599; t++)
					server.tick();
				assertTrue(pervs(level).isEmpty());
				server.tick();
				assertEquals(40, player.distanceTo(onlyPerv(level)), 1);
			} else {
				// After jumping, it is 6 blocks away at higher z. One tick facing it again leaves
				// the player at 10 health, and it is gone.
				jumped = true;
				assertTrue(perv.getZ() > player.getZ());
				assertEquals(6, player.distanceTo(perv), 1);
				player.setYRot(0);
				server.tick();
				assertEquals(10, player.getHealth());
				assertTrue(perv.isRemoved());
			}
			// Iterates a copy while discarding, so each round starts with no entities, players
			// included.
			new ArrayList<>(level.entities).forEach(Entity::discard);
		}
		assertTrue(vanished && jumped);
	}

	private static List<Entity> pervs(ServerLevel level) {
		return level.entities.stream().filter(PervEntity.class::isInstance).toList();
	}

	private static Entity onlyPerv(ServerLevel level) {
		List<Entity> pervs = pervs(level);
		assertEquals(1, pervs.size());
		return pervs.get(0);
	}
}
