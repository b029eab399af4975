/*
 * Checks the mod's world jobs on a fresh server per test. The first test covers chunk generation:
 * one biome, flat layered ground, ore veins, trees on a 6-block grid and the surface heightmap,
 * plus edits surviving an unload and a save and reopen. The second checks that vanilla mobs are
 * refused while mod entities and players join. The third checks that the clock gains an extra tick
 * every second game tick at night, and that nights from day five roll a kind that changes their
 * speed.
 */
package net.mcreator.popikpeo;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.mcreator.popikpeo.init.PopikpeoModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;

class WorldJobsTest {
	// ore, lowest and highest start Y, vein length (a vein walks up to length - 1 blocks from its start)
	static final Object[][] ORES = {{Blocks.f_49997_, 0, 57, 14}, {Blocks.f_49996_, 0, 57, 8}, {Blocks.f_152468_, -40, -1, 8}, {Blocks.f_49990_, -40, 57, 8},
			{Blocks.f_49995_, 0, 32, 6}, {Blocks.f_152467_, -63, -1, 6}, {Blocks.f_50059_, 0, 32, 5}, {Blocks.f_152472_, -63, -1, 5}, {Blocks.f_152473_, -63, -1, 8}, {Blocks.f_152474_, -63, -10, 4}};

	static Block at(Level level, int x, int y, int z) {
		return level.getBlockState(new BlockPos(x, y, z)).getBlock();
	}

	@Test
	void generatiaRewritesEachNewChunkOnce() {
		MinecraftServer server = MinecraftServer.start(Dist.CLIENT);
		ServerLevel level = server.overworld;
		int ores = 0;
		// Chunk (0,0) and chunk (-1,-1), so negative coordinates are covered too.
		for (int c : new int[] {0, -1}) {
			for (LevelChunkSection section : level.getChunk(c, c).m_7103_())
				for (int i = 0; i < 64; i++)
					assertEquals(Biomes.f_48205_, ((Holder.Reference<?>) section.m_187996_().get(i & 3, i >> 2 & 3, i >> 4)).key());
			for (int x = c * 16; x < c * 16 + 16; x++)
				for (int z = c * 16; z < c * 16 + 16; z++) {
					assertEquals(Blocks.f_50752_, at(level, x, -64, z));
					for (int y = -63; y < 58; y++) {
						Block b = at(level, x, y, z);
						// The base block is f_152550_ below y 0 and f_50069_ from 0 to 57;
						// anything else counts as ore.
						if (b == (y < 0 ? Blocks.f_152550_ : Blocks.f_50069_))
							continue;
						ores++;
						boolean placed = false;
						for (Object[] o : ORES)
							placed |= o[0] == b && y >= (int) o[1] - (int) o[3] + 1 && y <= (int) o[2] + (int) o[3] - 1;
						assertTrue(placed, b + " at " + y);
					}
					for (int y = 58; y <= 64; y++)
						assertEquals(y < 60 ? Blocks.f_49992_ : y < 64 ? Blocks.f_50493_ : Blocks.f_50440_, at(level, x, y, z));
					int top = 319;
					while (at(level, x, top, z) == Blocks.f_50016_)
						top--;
					// The heightmap must sit one above the highest block that is not f_50016_,
					// found by scanning down from 319.
					assertEquals(top + 1, level.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z));
					// Trees stand only where x and z are both multiples of 6; floorMod keeps this
					// true for negatives, as -6 gives 0.
					if (Math.floorMod(x, 6) + Math.floorMod(z, 6) > 0) {
						assertNotEquals(Blocks.f_49999_, at(level, x, 65, z));
						continue;
					}
					int log = 65;
					while (at(level, x, log + 1, z) == Blocks.f_49999_)
						log++;
					// The trunk starts at 65 and its top log is between 68 and 71.
					assertTrue(log >= 68 && log <= 71 && at(level, x, 65, z) == Blocks.f_49999_, x + " " + z);
					// Leaves on the four sides and above the top log, and at two lower offsets.
					for (int[] d : new int[][] {{1, 0, 0}, {-1, 0, 0}, {0, 0, 1}, {0, 0, -1}, {0, 1, 0}, {-2, -1, 0}, {0, -2, -2}})
						assertEquals(Blocks.f_50050_, at(level, x + d[0], log + d[1], z + d[2]), x + " " + z);
				}
		}
		assertTrue(ores > 0);

		BlockPos pos = new BlockPos(3, 64, 3);
		level.m_7731_(pos, Blocks.OAK_PLANKS.m_49966_(), 3);
		level.unloadChunk(0, 0);
		// The edited block stays after the chunk is unloaded, so it is not generated again over
		// it.
		assertEquals(Blocks.OAK_PLANKS, at(level, 3, 64, 3));
		level.save();
		// A new level built from the saved chunks and the old level's disk data must still hold
		// the edit.
		ServerLevel reopened = new ServerLevel(server, Level.OVERWORLD, level.savedChunks, level.m_8895_().disk);
		assertEquals(Blocks.OAK_PLANKS, at(reopened, 3, 64, 3));
		// A nether level gets f_50440_ at y 64 as well.
		assertEquals(Blocks.f_50440_, at(new ServerLevel(server, Level.NETHER), 1, 64, 1));
	}

	@Test
	void vanillaMobsAreRefusedOthersJoin() {
		MinecraftServer server = MinecraftServer.start(Dist.CLIENT);
		ServerLevel level = server.overworld;
		assertFalse(level.addFreshEntity(EntityType.ZOMBIE.create(level)));
		Entity perv = PopikpeoModEntities.PERV.get().create(level);
		assertTrue(level.addFreshEntity(perv));
		Player player = server.addPlayer("p", 0, 65, 0);
		// The zombie never joins; the rest keep the order in which they were added.
		assertEquals(List.of(perv, player), level.entities);
	}

	static long night(MinecraftServer server, long day) {
		// Starts the night of a given day, ticks twice and returns how far the clock moved.
		long start = day * 24000 + 14000;
		server.overworld.setDayTime(start);
		server.tick();
		server.tick();
		return server.overworld.getDayTime() - start;
	}

	@Test
	void nightsRunFasterAndFromDayFiveRollTheirType() {
		MinecraftServer server = MinecraftServer.start(Dist.CLIENT);
		ServerLevel level = server.overworld;
		for (int day = 0; day < 5; day++)
			for (long time : new long[] {1000, 14000}) {
				level.setDayTime(day * 24000 + time);
				for (int i = 0; i < 4; i++) {
					long before = level.getDayTime();
					server.tick();
					// By night, a tick that leaves the game time even adds 2 to the day time, and
					// any other tick adds 1; day ticks always add 1.
					assertEquals(before + 1 + (time > 13000 && level.getGameTime() % 2 == 0 ? 1 : 0), level.getDayTime());
				}
			}
		Set<Long> seen = new HashSet<>();
		boolean rolledAgain = false;
		for (int day = 5; day < 405; day++) {
			long first = night(server, day);
			// Day 4 must still give the plain 3 between the two rolls of each later day.
			assertEquals(3, night(server, 4));
			long again = night(server, day);
			// The same day can give different results on two entries, so the kind is rolled each
			// time a night starts, not fixed per day.
			rolledAgain |= first != again;
			seen.add(first);
			seen.add(again);
		}
		// Over 400 days, exactly these four advances appear; 3 matches the nights before day five.
		assertEquals(Set.of(3L, 4L, 9001L, 2L), seen);
		assertTrue(rolledAgain);
	}
}
