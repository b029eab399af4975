/*
 * Runs a per-player encounter with one entity type on the server, starting once the world's day
 * time reaches 61000, on the end phase of every player tick. Each player's progress is a stage
 * number kept in three UUID-keyed maps. The tick handler first gathers living entities of the
 * target type within 60 blocks. Depending on the stage, it then does one of these: spawns an
 * entity behind the player; makes the entity vanish or teleport behind the player when looked at;
 * removes it when the player comes within 15 blocks; or halves the player's health. The spawn and
 * teleport helpers share one backward-offset calculation and both depend on findValidSpawnPosition
 * to pick a standable block.
 */
package net.mcreator.popikpeo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Subscribed to the mod bus, which carries lifecycle events such as common setup. The nested class
 * uses the default Forge bus, where tick and server events arrive.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Spawn {

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new Spawn();
	}

	@Mod.EventBusSubscriber
	private static class SpawnForgeBusEvents {

		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) {

		}

		@OnlyIn(Dist.CLIENT)
		@SubscribeEvent
		public static void clientLoad(FMLClientSetupEvent event) {

		}

		/**
		 * Game time of each player's last spawn attempt or reset. Stage 0 compares against it, so
		 * a new spawn needs more than 24000 ticks to pass.
		 */
		private static final Map<UUID, Long> spawnCooldown = new HashMap<>();
		/**
		 * Current stage per player, where a missing entry means 0. The values written are 0, 1, 2,
		 * 3, 5 and 6, and every transition happens in onPlayerTick.
		 */
		private static final Map<UUID, Integer> playerState = new HashMap<>();
		/**
		 * Game time at which stage 2 may try its next spawn. It is written only when a player
		 * enters stage 2 or retries it.
		 */
		private static final Map<UUID, Long> stateTimer = new HashMap<>();

		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// 1) Только в конце тика
			if (event.phase != TickEvent.Phase.END) return;

			Player player = event.player;
			Level level = player.level();

			// 2) Только на сервере
			if (level.isClientSide()) return;

			// The cast relies on the client-side return just above.
			ServerLevel serverLevel = (ServerLevel) level;
			UUID playerUUID = player.getUUID();
			// Cooldowns and timers use game time, which advances one per tick, while the gate
			// below uses day time, which setDayTime can move.
			long currentTime = level.getGameTime();

			// 3) Только когда время суток достигло 61000 тиков
			if (level.getDayTime() < 61000L) return;

			// Reaching this point means day time is at least 61000, which is two full 24000-tick
			// days plus 13000.
			EntityType<?> targetEntityType = ForgeRegistries.ENTITY_TYPES.getValue(
					new ResourceLocation("popikpeo", "perv")
			);
			// When the registry lookup gives null, zombies become the tracked and spawned type, so
			// every stage then acts on nearby zombies.
			if (targetEntityType == null) targetEntityType = EntityType.ZOMBIE; // заглушка

			// A final copy is needed because the lambda below captures it.
			final EntityType<?> finalTargetEntityType = targetEntityType;

			// inflate(60) grows the player's box by 60 blocks on each axis, so the search area is
			// a box rather than a sphere. Only living entities of exactly the target type count.
			List<Entity> nearbyMobs = serverLevel.getEntitiesOfClass(
					Entity.class,
					player.getBoundingBox().inflate(60),
					entity -> entity.isAlive() && entity.getType() == finalTargetEntityType
			);

			// Players with no entry start at stage 0.
			int stage = playerState.getOrDefault(playerUUID, 0);

			// === СТАДИЯ 0: есть ли мобы рядом?
			if (stage == 0) {
				if (nearbyMobs.isEmpty()) {
					// A missing entry counts as 0, so the first spawn can happen once game time
					// exceeds 24000.
					long lastSpawnAttempt = spawnCooldown.getOrDefault(playerUUID, 0L);
					if (currentTime - lastSpawnAttempt > 24000) {
						// The attempt time is stored before spawning, so a failed attempt also
						// restarts the wait.
						spawnCooldown.put(playerUUID, currentTime);
						boolean success = spawnMobBehindPlayer(player, serverLevel, finalTargetEntityType, 28);
						if (success) {
							playerState.put(playerUUID, 1);
						} else {
							// On failure the stored time is pushed back so the next try comes
							// about 100 ticks later: a failure at 50000 stores 26100, and 50101 is
							// the first time whose difference exceeds 24000.
							spawnCooldown.put(playerUUID, currentTime - 23900);
						}
					}
				} else {
					// An entity of the target type already nearby is treated as this player's
					// encounter, so tracking starts without spawning.
					playerState.put(playerUUID, 1);
				}

				// === СТАДИЯ 1: отслеживание
			} else if (stage == 1) {
				if (nearbyMobs.isEmpty()) {
					// If the entity is dead or more than 60 blocks away, the player resets to
					// stage 0 and the 24000-tick wait restarts.
					playerState.put(playerUUID, 0);
					spawnCooldown.put(playerUUID, currentTime);
				} else {
					// Only the first match in the list is tracked when several are near.
					Entity mob = nearbyMobs.get(0);

					if (isPlayerLookingAt(player, mob)) {
						// Being looked at gives an even chance of a teleport to 6 blocks behind
						// the player or of vanishing. Vanishing, including after a failed
						// teleport, leads to stage 2, which respawns the entity after 600 ticks.
						if (Math.random() < 0.5) {
                                                        // Попытка телепорта
                                                        boolean teleported = teleportMobBehindPlayer(player, mob, serverLevel, 6);
                                                        if (teleported) {
                                                                playerState.put(playerUUID, 5);
                                                        } else {
                                                                // Не удалось — исчезаем, как раньше
                                                                mob.discard();
                                                                playerState.put(playerUUID, 2);
                                                                stateTimer.put(playerUUID, currentTime + 600L);
                                                        }
                                                } else {
                                                        // Просто исчезнуть
                                                        mob.discard();
                                                        playerState.put(playerUUID, 2);
                                                        stateTimer.put(playerUUID, currentTime + 600L);
                                                }
                                        } else if (player.distanceTo(mob) < 15) {
                                                // Coming within 15 blocks without looking at the
                                                // entity removes it and returns the player to stage
                                                // 0 with a fresh cooldown.
                                                mob.discard();
                                                playerState.put(playerUUID, 0);
                                                spawnCooldown.put(playerUUID, currentTime);
                                        }
                                }
                        } else if (stage == 2) {
                                // === СТАДИЯ 2: ожидание перед новым спавном
                                long targetTime = stateTimer.getOrDefault(playerUUID, 0L);
                                // Stage 2 ignores nearby entities and waits only on its timer. A
                                // failed spawn at 40 blocks retries 100 ticks later.
                                if (currentTime >= targetTime) {
                                        boolean success = spawnMobBehindPlayer(player, serverLevel, finalTargetEntityType, 40);
                                        if (success) {
                                                playerState.put(playerUUID, 3);
                                        } else {
                                                stateTimer.put(playerUUID, currentTime + 100);
                                        }
                                }

                                // === СТАДИЯ 3: ещё одна проверка на телепорт
                        } else if (stage == 3) {
                                // Stage 3 mirrors stage 1, except a teleport leads to stage 6
                                // instead of 5, and every other outcome ends the encounter at
                                // stage 0.
                                if (nearbyMobs.isEmpty()) {
                                        playerState.put(playerUUID, 0);
                                        spawnCooldown.put(playerUUID, currentTime);
                                } else {
                                        Entity mob = nearbyMobs.get(0);

                                        if (isPlayerLookingAt(player, mob)) {
                                                if (Math.random() < 0.5) {
                                                        boolean teleported = teleportMobBehindPlayer(player, mob, serverLevel, 6);
                                                        if (teleported) {
                                                                playerState.put(playerUUID, 6);
                                                        } else {
                                                                mob.discard();
                                                                playerState.put(playerUUID, 0);
                                                                spawnCooldown.put(playerUUID, currentTime);
                                                        }
                                                } else {
                                                        mob.discard();
                                                        playerState.put(playerUUID, 0);
                                                        spawnCooldown.put(playerUUID, currentTime);
                                                }
                                        } else if (player.distanceTo(mob) < 15) {
                                                mob.discard();
                                                playerState.put(playerUUID, 0);
                                                spawnCooldown.put(playerUUID, currentTime);
                                        }
                                }

                                // === СТАДИЯ 5: моб телепортировался к игроку — ждём, пока посмотрит
                        } else if (stage == 5) {
                                if (nearbyMobs.isEmpty()) {
                                        playerState.put(playerUUID, 0);
                                        spawnCooldown.put(playerUUID, currentTime);
                                } else {
                                        Entity mob = nearbyMobs.get(0);

                                        if (isPlayerLookingAt(player, mob)) {
                                                // Damage is half of the current health: a player at
                                                // 20 takes 10, and one at 10 takes 5. Afterwards
                                                // stage 2 schedules another spawn in 600 ticks.
                                                float currentHealth = player.getHealth();
                                                float damageAmount = currentHealth / 2.0f;
                                                player.hurt(level.damageSources().magic(), damageAmount);
                                                mob.discard();
                                                playerState.put(playerUUID, 2);
                                                stateTimer.put(playerUUID, currentTime + 600L);
                                        }
                                }

                                // === СТАДИЯ 6: второй телепорт к игроку
                        } else if (stage == 6) {
                                if (nearbyMobs.isEmpty()) {
                                        playerState.put(playerUUID, 0);
                                        spawnCooldown.put(playerUUID, currentTime);
                                } else {
                                        Entity mob = nearbyMobs.get(0);

                                        if (isPlayerLookingAt(player, mob)) {
                                                // Same as stage 5, but the encounter ends here: the
                                                // player returns to stage 0 and the 24000-tick
                                                // cooldown restarts.
                                                float currentHealth = player.getHealth();
                                                float damageAmount = currentHealth / 2.0f;
                                                player.hurt(level.damageSources().magic(), damageAmount);
                                                mob.discard();
                                                playerState.put(playerUUID, 0);
                                                spawnCooldown.put(playerUUID, currentTime);
                                        }
                                }
                        }
                }

                // === УТИЛИТЫ ===

		private static boolean isPlayerLookingAt(Player player, Entity entity) {
			// Measures from eye to eye, so the direction is toward the entity's head height rather
			// than its feet.
			Vec3 eyePos = player.getEyePosition(1.0F);
			Vec3 entityPos = entity.getEyePosition(1.0F);
			Vec3 toEntity = entityPos.subtract(eyePos);

			double distance = toEntity.length();
			// Beyond 60 blocks the entity never counts as seen, matching the search distance.
			if (distance > 60) return false;

			toEntity = toEntity.normalize();
			Vec3 lookVec = player.getLookAngle();
			// Both vectors have unit length, so the dot product is the cosine of the angle between
			// the view and the entity. A value above 0.7 means within roughly 45 degrees of the
			// view centre.
			double dot = lookVec.dot(toEntity);

			if (dot > 0.7) {
				// Even inside that cone, any block between the eyes and the entity makes the test
				// fail.
				return player.hasLineOfSight(entity);
			}
			return false;
		}

		private static boolean spawnMobBehindPlayer(Player player, ServerLevel level, EntityType<?> entityType, int distance) {
			Vec3 lookAngle = player.getLookAngle();
			// Pitch is dropped so the offset stays horizontal. Looking straight up or down leaves
			// almost no horizontal part, and the check below then falls back to the yaw direction.
			Vec3 lookHorizontal = new Vec3(lookAngle.x, 0.0D, lookAngle.z).normalize();

			if (lookHorizontal.lengthSqr() < 0.001) {
				lookHorizontal = Vec3.directionFromRotation(0, player.getYRot());
			}

			// The negative scale points the target opposite to the view: a player at x 0, z 0
			// looking toward negative z with distance 28 gets a target at z 28.
			Vec3 behind = lookHorizontal.scale(-distance);
			double targetX = player.getX() + behind.x;
			double targetZ = player.getZ() + behind.z;
			// The search starts at the player's feet height and moves up and down from there.
			double targetY = player.getY();

			BlockPos spawnPos = findValidSpawnPosition(level, targetX, targetY, targetZ);
			if (spawnPos == null) return false;

			// If create returns null, nothing spawns and the caller sees false.
			Entity mob = entityType.create(level);
			if (mob != null) {
				// The entity is placed at the centre of the found block with a random yaw and
				// level pitch.
				mob.moveTo(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5,
						level.getRandom().nextFloat() * 360.0F, 0.0F);
				mob.setCustomNameVisible(false);
				mob.setCustomName(null);
				// The result of addFreshEntity becomes the success flag that decides whether the
				// caller advances the stage or retries.
				return level.addFreshEntity(mob);
			}

			return false;
		}

		/**
		 * Uses the same offset as spawnMobBehindPlayer but moves the existing entity. False means
		 * no standable spot was found, and the caller then discards the entity instead.
		 */
		private static boolean teleportMobBehindPlayer(Player player, Entity mob, ServerLevel level, int distance) {
			Vec3 lookAngle = player.getLookAngle();
			Vec3 lookHorizontal = new Vec3(lookAngle.x, 0.0D, lookAngle.z).normalize();

			if (lookHorizontal.lengthSqr() < 0.001) {
				lookHorizontal = Vec3.directionFromRotation(0, player.getYRot());
			}

			Vec3 behind = lookHorizontal.scale(-distance);
			double targetX = player.getX() + behind.x;
			double targetZ = player.getZ() + behind.z;
			double targetY = player.getY();

			BlockPos spawnPos = findValidSpawnPosition(level, targetX, targetY, targetZ);
			if (spawnPos != null) {
				mob.teleportTo(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5);
				return true;
			}
			return false;
		}

		private static BlockPos findValidSpawnPosition(ServerLevel level, double targetX, double targetY, double targetZ) {
			// Floor is applied before the cast so negative coordinates round downward: -0.3
			// becomes block -1, where a plain cast would give 0.
			int centerX = (int) Math.floor(targetX);
			int centerY = (int) Math.floor(targetY);
			int centerZ = (int) Math.floor(targetZ);

			// The ring radius is the outer loop, so all 33 heights are tried on one ring before
			// moving outward. Each ring is the square border at distance r, which is one cell at r
			// 0 and 8r cells after that.
			for (int r = 0; r <= 6; r++) {
				for (int dy = 0; dy <= 16; dy++) {
					// At dy 0 only one offset is tried; otherwise the higher level is checked
					// before the lower.
					for (int yOffset : (dy == 0 ? new int[]{0} : new int[]{dy, -dy})) {
						int y = centerY + yOffset;
						// Heights outside the build limits are skipped rather than clamped.
						if (y < level.getMinBuildHeight() || y >= level.getMaxBuildHeight()) continue;

						for (int dx = -r; dx <= r; dx++) {
							for (int dz = -r; dz <= r; dz++) {
								// Interior cells are skipped because earlier, smaller rings
								// already checked them.
								if (Math.abs(dx) != r && Math.abs(dz) != r) continue;

								int x = centerX + dx;
								int z = centerZ + dz;

								BlockPos pos = new BlockPos(x, y, z);
								BlockPos below = pos.below();

								// === Проверка ТВЁРДОГО НИЗА (есть форма столкновения) ===
								if (level.getBlockState(below).getCollisionShape(level, below).isEmpty()) continue;
								// Together with the collision check above, this rejects a solid
								// block that holds fluid as a floor.
								if (!level.getFluidState(below).isEmpty()) continue; // не вода/лава

								// === Проверка ВЫСОТЫ (4 блока: ноги + голова + 2 над головой) ===
								boolean heightIsClear = true;
								// Any solid or fluid cell in the four-cell column stops the check
								// early.
								for (int h = 0; h < 4; h++) {
									BlockPos checkPos = pos.above(h);
									if (!level.getBlockState(checkPos).getCollisionShape(level, checkPos).isEmpty()) {
										heightIsClear = false;
										break;
									}
									if (!level.getFluidState(checkPos).isEmpty()) {
										heightIsClear = false;
										break;
									}
								}

								if (heightIsClear) {
									// The first fitting cell in search order wins, so a nearer
									// ring beats any height, and within a ring a closer height
									// beats a farther one.
									return pos;
								}
							}
						}
					}
				}
			}
			// Returns null when no cell on the 7 rings across the 33 heights fits, and callers
			// treat this as a failed spawn or teleport.
			return null;
		}
	}
}
