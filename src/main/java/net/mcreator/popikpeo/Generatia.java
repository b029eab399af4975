/*
 * Rebuilds each chunk the first time it loads on the server. Every section gets fixed horizontal
 * layers chosen by absolute height and one biome, and then random ore veins, trees on a grid and
 * scattered plants are written straight into the chunk sections. The chunk-load handler drives the
 * whole pass and calls the ore, tree and plant helpers, which all write through setBlockStateRaw
 * and its height-range check. GeneratiaSavedData is fetched from the server level and records each
 * finished chunk by packed coordinates, so a chunk is rebuilt on at most one load.
 */
package net.mcreator.popikpeo;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.chunk.PalettedContainer;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Generatia {

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new Generatia();
	}

	@Mod.EventBusSubscriber
	private static class GeneratiaForgeBusEvents {
		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) {
		}

		@OnlyIn(Dist.CLIENT)
		@SubscribeEvent
		public static void clientLoad(FMLClientSetupEvent event) {
		}

		/**
		 * Rewrites a chunk once, the first time it is loaded on a ServerLevel: fixed layers, one
		 * biome, ores, trees and grass. Coordinates such as 64 and 65 are absolute; layers below
		 * the chunk's minimum height are left out.
		 */
		@SubscribeEvent
		public static void onChunkLoad(ChunkEvent.Load event) {
			LevelAccessor world = event.getLevel();
			ChunkAccess chunk = event.getChunk();

			// Runs only for a ServerLevel chunk that passes the status check against a fixed
			// ChunkStatus. The saved data is fetched from the level's storage, or created empty,
			// under one fixed name.
			if (!world.m_5776_() && chunk.m_6415_().m_62427_(ChunkStatus.f_62326_) && world instanceof ServerLevel serverLevel) {
				GeneratiaSavedData savedData = serverLevel.m_8895_().m_164861_(
						GeneratiaSavedData::load, GeneratiaSavedData::new, "popikpeo_generatia"
				);

				int chunkX = chunk.m_7697_().f_45578_;
				int chunkZ = chunk.m_7697_().f_45579_;

				// An already rebuilt chunk returns here, so later loads keep any changes made
				// since.
				if (savedData.isGenerated(chunkX, chunkZ)) {
					return;
				}

				int startX = chunk.m_7697_().m_45604_();
				int startZ = chunk.m_7697_().m_45605_();
				// This Random is unseeded, so ore and plant placement differ from run to run. Only
				// the trees below are reproducible.
				Random random = new Random();

				Holder.Reference<Biome> forestBiome = world.m_9598_().m_175515_(Registries.f_256952_).m_246971_(Biomes.f_48205_);

				LevelChunkSection[] sections = chunk.m_7103_();
				for (int s = 0; s < sections.length; s++) {
					LevelChunkSection section = sections[s];
					if (section == null) continue;

					// Section 0 starts at the chunk's minimum height, as in setBlockStateRaw: -64
					// in the overworld, 0 in the nether.
					int sectionBottomY = chunk.m_141937_() + s * 16;

					if (section.m_187996_() instanceof PalettedContainer<?>) {
						@SuppressWarnings("unchecked")
						PalettedContainer<Holder<Biome>> writableContainer = (PalettedContainer<Holder<Biome>>) section.m_187996_();

						// Each section holds 4x4x4 biome cells, and all 64 of them are set to the
						// one biome looked up above.
						for (int i = 0; i < 4; i++) {
							for (int j = 0; j < 4; j++) {
								for (int k = 0; k < 4; k++) {
									writableContainer.m_63127_(i, j, k, forestBiome);
								}
							}
						}
					}

					for (int x = 0; x < 16; x++) {
						for (int z = 0; z < 16; z++) {
							for (int y = 0; y < 16; y++) {
								int worldY = sectionBottomY + y;
								BlockState targetState;

								// The layers go by absolute Y: one layer at -64, then bands
								// -63..-1, 0..57, 58..59 and 60..63, a single layer at 64, and the
								// last state everywhere above. For example, section 8 in a world
								// whose minimum is -64 covers 64..79, so 64 gets the surface state
								// and 65..79 get the top state.
								if (worldY == -64) {
									targetState = Blocks.f_50752_.m_49966_();
								} else if (worldY >= -63 && worldY < 0) {
									targetState = Blocks.f_152550_.m_49966_();
								} else if (worldY >= 0 && worldY <= 57) {
									targetState = Blocks.f_50069_.m_49966_();
								} else if (worldY >= 58 && worldY <= 59) {
									targetState = Blocks.f_49992_.m_49966_();
								} else if (worldY >= 60 && worldY <= 63) {
									targetState = Blocks.f_50493_.m_49966_();
								} else if (worldY == 64) {
									targetState = Blocks.f_50440_.m_49966_();
								} else {
									targetState = Blocks.f_50016_.m_49966_();
								}

								section.m_62991_(x, y, z, targetState, false);
							}
						}
					}
				}

				generateOres(chunk, random, startX, startZ);

				// Scans two blocks past each side because leaves reach two blocks from a trunk. A
				// tree at startX-2 still puts leaves at startX, and one at startX+17 puts leaves
				// at startX+15. floorMod keeps the 6-block grid continuous across negative
				// coordinates.
				for (int worldX = startX - 2; worldX <= startX + 17; worldX++) {
					for (int worldZ = startZ - 2; worldZ <= startZ + 17; worldZ++) {
						if (Math.floorMod(worldX, 6) == 0 && Math.floorMod(worldZ, 6) == 0) {
							// Seeded from the world position alone, so neighbouring chunks that
							// draw the same tree roll the same height and their parts of the
							// canopy match.
							Random treeRand = new Random(worldX * 3129871L + worldZ * 12389123L);

							int trunkHeight;
							// Trunk height odds are 10% for 4, 40% for 5, 40% for 6 and 10% for 7.
							// For example, a roll of 30 gives 5, so the trunk fills 65..69 and
							// topY is 69.
							int heightRoll = treeRand.nextInt(100);
							if (heightRoll < 10) {
								trunkHeight = 4;
							} else if (heightRoll < 50) {
								trunkHeight = 5;
							} else if (heightRoll < 90) {
								trunkHeight = 6;
							} else {
								trunkHeight = 7;
							}

							int topY = 65 + trunkHeight - 1;

							for (int ty = 65; ty <= topY; ty++) {
								safeSetBlock(chunk, new BlockPos(worldX, ty, worldZ), Blocks.f_49999_.m_49966_());
							}

							// The canopy spans topY-2 to topY+1. The two lower layers are 5x5
							// without corners, topY is 3x3, and topY+1 is a plus shape because its
							// diagonals are skipped. The centre is skipped up to topY so leaves
							// leave the trunk column alone, and only topY+1 gets a centre leaf.
							for (int dy = -2; dy <= 1; dy++) {
								int currentY = topY + dy;
								int radius = (dy < 0) ? 2 : 1;

								for (int dx = -radius; dx <= radius; dx++) {
									for (int dz = -radius; dz <= radius; dz++) {
										if (radius == 2 && Math.abs(dx) == 2 && Math.abs(dz) == 2) continue;
										if (dy == 1 && Math.abs(dx) == 1 && Math.abs(dz) == 1) continue;
										if (dx == 0 && dz == 0 && currentY <= topY) continue;

										BlockPos leafPos = new BlockPos(worldX + dx, currentY, worldZ + dz);
										safeSetBlock(chunk, leafPos, Blocks.f_50050_.m_49966_());
									}
								}
							}
						}
					}
				}

				// Runs after the trees, so a trunk base at 65 is no longer the fill state and gets
				// no plant.
				generateGrass(chunk, random, startX, startZ);

				// Covers every heightmap type and comes after all block writes, so the heightmaps
				// see the final columns.
				Heightmap.m_64256_(chunk, EnumSet.allOf(Heightmap.Types.class));

				// The chunk is recorded only after all the writes. If anything throws earlier, the
				// chunk stays unmarked and is rebuilt on its next load.
				savedData.markGenerated(chunkX, chunkZ);
				chunk.m_8092_(true);
			}
		}

		/**
		 * Each call gives one block state its height band, vein count and vein length. Veins
		 * replace only the -63..-1 and 0..57 layer states, so bands below 0 can hit only the first
		 * and bands from 0 only the second.
		 */
		private static void generateOres(ChunkAccess chunk, Random random, int startX, int startZ) {
			generateVeins(chunk, Blocks.f_49997_.m_49966_(), random, startX, startZ, 0, 57, 12, 14);
			generateVeins(chunk, Blocks.f_49996_.m_49966_(), random, startX, startZ, 0, 57, 6, 8);
			generateVeins(chunk, Blocks.f_152468_.m_49966_(), random, startX, startZ, -40, -1, 4, 8);
			generateVeins(chunk, Blocks.f_49990_.m_49966_(), random, startX, startZ, 0, 57, 6, 8);
			generateVeins(chunk, Blocks.f_49990_.m_49966_(), random, startX, startZ, -40, -1, 4, 8);
			generateVeins(chunk, Blocks.f_49995_.m_49966_(), random, startX, startZ, 0, 32, 2, 6);
			generateVeins(chunk, Blocks.f_152467_.m_49966_(), random, startX, startZ, -63, -1, 3, 6);
			generateVeins(chunk, Blocks.f_50059_.m_49966_(), random, startX, startZ, 0, 32, 1, 5);
			generateVeins(chunk, Blocks.f_152472_.m_49966_(), random, startX, startZ, -63, -1, 1, 5);
			generateVeins(chunk, Blocks.f_152473_.m_49966_(), random, startX, startZ, -63, -1, 5, 8);
			generateVeins(chunk, Blocks.f_152474_.m_49966_(), random, startX, startZ, -63, -10, 2, 4);
		}

		/**
		 * Vein starts fall uniformly over the chunk's 16x16 columns and over minY..maxY inclusive.
		 * For example, minY -40 and maxY -1 give nextInt(40), so -40..-1. maxY must not be below
		 * minY, or nextInt throws. All veins share the caller's Random, so each vein shifts every
		 * later draw.
		 */
		private static void generateVeins(ChunkAccess chunk, BlockState oreState, Random random, int startX, int startZ, int minY, int maxY, int count, int size) {
			for (int i = 0; i < count; i++) {
				int randX = startX + random.nextInt(16);
				int randZ = startZ + random.nextInt(16);
				int randY = minY + random.nextInt(maxY - minY + 1);
				spawnOreVein(chunk, oreState, random, new BlockPos(randX, randY, randZ), size);
			}
		}

		/**
		 * A column gets the plant when y=64 holds the surface layer state and y=65 still holds the
		 * fill state used above 64. The chance is 75 in 1000, that is 7.5%.
		 */
		private static void generateGrass(ChunkAccess chunk, Random random, int startX, int startZ) {
			for (int x = 0; x < 16; x++) {
				for (int z = 0; z < 16; z++) {
					BlockPos grassPos = new BlockPos(startX + x, 65, startZ + z);
					BlockState under = chunk.m_8055_(grassPos.m_7495_());
					BlockState current = chunk.m_8055_(grassPos);

					if (under.m_60713_(Blocks.f_50440_) && current.m_60713_(Blocks.f_50016_)) {
						if (random.nextInt(1000) < 75) {
							setBlockStateRaw(chunk, grassPos, Blocks.f_50034_.m_49966_());
						}
					}
				}
			}
		}

		/**
		 * Ignores positions outside the chunk's height range. Worked example: y=65 with minimum
		 * -64 gives (129>>4)=8 and 65&15=1, and section 8 starts at 64. The &15 on y matches the
		 * section offset only when the minimum height is a multiple of 16. X and Z are masked with
		 * no chunk check, so callers must pass positions inside this chunk.
		 */
		private static void setBlockStateRaw(ChunkAccess chunk, BlockPos pos, BlockState state) {
			int y = pos.m_123342_();
			int minHeight = chunk.m_141937_();
			int maxHeight = chunk.m_151558_();

			if (y < minHeight || y >= maxHeight) return;

			int sectionIndex = (y - minHeight) >> 4;
			LevelChunkSection[] sections = chunk.m_7103_();

			if (sectionIndex >= 0 && sectionIndex < sections.length) {
				LevelChunkSection section = sections[sectionIndex];
				if (section != null) {
					int localX = pos.m_123341_() & 15;
					int localY = y & 15;
					int localZ = pos.m_123343_() & 15;
					section.m_62991_(localX, localY, localZ, state, false);
				}
			}
		}

		/**
		 * Walks veinSize steps from startPos, and on each step every axis moves by -1, 0 or +1.
		 * Steps outside the chunk still use random draws and may wander back in.
		 */
		private static void spawnOreVein(ChunkAccess chunk, BlockState oreState, Random random, BlockPos startPos, int veinSize) {
			int x = startPos.m_123341_();
			int y = startPos.m_123342_();
			int z = startPos.m_123343_();

			for (int i = 0; i < veinSize; i++) {
				BlockPos pos = new BlockPos(x, y, z);

				if (isPosInChunk(chunk, pos)) {
					BlockState current = chunk.m_8055_(pos);
					if (current.m_60713_(Blocks.f_50069_) || current.m_60713_(Blocks.f_152550_)) {
						setBlockStateRaw(chunk, pos, oreState);
					}
				}
				x += random.nextInt(3) - 1;
				y += random.nextInt(3) - 1;
				z += random.nextInt(3) - 1;
			}
		}

		/**
		 * The arithmetic shift floors negative values, so x=-1 maps to chunk -1 rather than 0.
		 */
		private static boolean isPosInChunk(ChunkAccess chunk, BlockPos pos) {
			int chunkX = chunk.m_7697_().f_45578_;
			int chunkZ = chunk.m_7697_().f_45579_;
			return (pos.m_123341_() >> 4) == chunkX && (pos.m_123343_() >> 4) == chunkZ;
		}

		private static void safeSetBlock(ChunkAccess chunk, BlockPos pos, BlockState state) {
			int chunkX = chunk.m_7697_().f_45578_;
			int chunkZ = chunk.m_7697_().f_45579_;

			// Without this check, a tree at startX-2 would have its leaves masked into the far
			// edge of this chunk by setBlockStateRaw.
			if ((pos.m_123341_() >> 4) == chunkX && (pos.m_123343_() >> 4) == chunkZ) {
				setBlockStateRaw(chunk, pos, state);
			}
		}
	}

	/**
	 * Keeps a set of chunk keys packed by ChunkPos, saved as one long array under
	 * generated_chunks. load and m_7176_ read and write that same key.
	 */
	public static class GeneratiaSavedData extends SavedData {
		private final Set<Long> generatedChunks = new HashSet<>();

		public static GeneratiaSavedData load(CompoundTag nbt) {
			GeneratiaSavedData data = new GeneratiaSavedData();
			long[] array = nbt.m_128467_("generated_chunks");
			for (long val : array) {
				data.generatedChunks.add(val);
			}
			return data;
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			// HashSet order is unspecified, so the saved array order is arbitrary. load only
			// rebuilds the set from it.
			long[] array = new long[generatedChunks.size()];
			int i = 0;
			for (long val : generatedChunks) {
				array[i++] = val;
			}
			nbt.m_128388_("generated_chunks", array);
			return nbt;
		}

		public boolean isGenerated(int chunkX, int chunkZ) {
			return generatedChunks.contains(ChunkPos.m_45589_(chunkX, chunkZ));
		}

		public void markGenerated(int chunkX, int chunkZ) {
			// A duplicate key leaves the set unchanged, but the next line still flags the data.
			generatedChunks.add(ChunkPos.m_45589_(chunkX, chunkZ));
			this.m_77762_();
		}
	}
}
