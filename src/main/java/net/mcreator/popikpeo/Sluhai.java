/*
 * Registers Forge event handlers and an AI goal for SlhEntity mobs. When such a mob joins a level
 * where m_5776_() is false, it may be cancelled at random while m_46461_() is false; otherwise its
 * follow range is set to 128 and ListenToSoundGoal plus a stroll goal are added. On each living
 * tick, while m_46461_() holds, the mob paths away from the nearest player or is removed.
 * Otherwise a speed modifier is dropped and overlapping players are hit. Player ticks spawn a new
 * mob behind the player every 3000 ticks, and the goal moves through tracking, searching and
 * retreating phases driven by which nearby player last made noise.
 */
package net.mcreator.popikpeo;

import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

import net.mcreator.popikpeo.entity.SlhEntity;
import net.mcreator.popikpeo.init.PopikpeoModEntities;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Registered on the mod bus, so init receives the common setup event; the Forge-bus handlers live
 * in the nested class.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Sluhai {

    /**
     * The new instance is not stored; the class has only the implicit constructor.
     */
    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        new Sluhai();
    }

    /**
     * No bus is given here, so these handlers go on the Forge bus rather than the mod bus.
     */
    @Mod.EventBusSubscriber
    private static class SluhaiForgeBusEvents {

        /**
         * A fixed UUID lets onMobTick test for, add and later remove the same modifier, so it is
         * applied at most once at a time.
         */
        private static final UUID FLEE_SPEED_MODIFIER_UUID = UUID.fromString("9a1e8a20-4e3a-4b6c-8a2f-1c4b2a8f3d5c");

        @SubscribeEvent
        public static void serverLoad(ServerStartingEvent event) {
        }

        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public static void clientLoad(FMLClientSetupEvent event) {
        }

        @SubscribeEvent
        public static void onEntityJoin(EntityJoinLevelEvent event) {
            if (event.getEntity() instanceof SlhEntity mob) {
                // Returns when m_5776_() is true, so the cancel roll, attribute change and goal
                // setup happen only where it is false.
                if (mob.m_20193_().m_5776_())
                    return;
                Level level = mob.m_20193_();
                // A random float in [0, 1) above 0.5 cancels about half of joins while m_46461_()
                // is false; when it is true no join is cancelled here.
                if (!level.m_46461_() && level.m_213780_().m_188501_() > 0.5F) {
                    event.setCanceled(true);
                    return;
                }
                // m_22100_ sets the base value to 128; a null instance is skipped rather than
                // failing.
                AttributeInstance followRange = mob.m_21051_(Attributes.f_22277_);
                if (followRange != null)
                    followRange.m_22100_(128.0D);
                // Lower numbers win in the goal selector, and both goals use MOVE, so the stroll
                // runs only while ListenToSoundGoal is not running.
                mob.f_21345_.m_25352_(2, new Sluhai.ListenToSoundGoal(mob));
                mob.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(mob, 1.0D));
            }
        }

        @SubscribeEvent
        public static void onMobTick(LivingEvent.LivingTickEvent event) {
            if (event.getEntity() instanceof SlhEntity mob) {
                Level level = mob.m_20193_();

                // Daytime branch: the target is cleared every tick and the listening goal is kept
                // from continuing by its m_8045_.
                if (level.m_46461_()) {
                    mob.m_6710_(null);
                    Player closestPlayer = level.m_45930_(mob, 150.0D);

                    if (closestPlayer != null) {
                        double distance = mob.m_20270_(closestPlayer);

                        // Beyond 120 blocks the mob is removed; between 120 and 150 a player still
                        // exists but the removal wins over fleeing.
                        if (distance >= 120.0D) {
                            mob.m_146870_();
                            return;
                        }

                        AttributeInstance speedAttr = mob.m_21051_(Attributes.f_22279_);
                        // MULTIPLY_TOTAL with 1.5 scales the final speed by 2.5; the null lookup
                        // keeps the modifier from stacking on later ticks.
                        if (speedAttr != null && speedAttr.m_22111_(FLEE_SPEED_MODIFIER_UUID) == null) {
                            speedAttr.m_22118_(new AttributeModifier(FLEE_SPEED_MODIFIER_UUID, "Daytime flee speed boost", 1.5D, AttributeModifier.Operation.MULTIPLY_TOTAL));
                        }

                        // Away direction is the normalized vector from player to mob, height
                        // included. Example: mob at (10,64,0) and player at (0,64,0) give (1,0,0),
                        // so the run target is (26,64,0).
                        Vec3 awayDir = mob.m_20182_().m_82546_(closestPlayer.m_20182_()).m_82541_();
                        Vec3 runTarget = mob.m_20182_().m_82549_(awayDir.m_82490_(16.0D));
                        mob.m_21573_().m_26519_(runTarget.f_82479_, runTarget.f_82480_, runTarget.f_82481_, 2.0D);
                    } else {
                        // With no player within 150 blocks the mob is removed outright.
                        mob.m_146870_();
                    }
                    // Returning here skips the untargeting and touch-attack logic below for the
                    // whole daytime branch.
                    return;
                }

                // Once m_46461_() is false, the flee modifier is taken off so normal speed
                // returns.
                AttributeInstance speedAttr = mob.m_21051_(Attributes.f_22279_);
                if (speedAttr != null && speedAttr.m_22111_(FLEE_SPEED_MODIFIER_UUID) != null)
                    speedAttr.m_22120_(FLEE_SPEED_MODIFIER_UUID);

                // These are the same checks as isValidPrey, so a player who stops qualifying is
                // dropped as target even while the goal is idle.
                if (mob.m_5448_() instanceof Player targetPlayer) {
                    if (targetPlayer.m_6144_() || targetPlayer.m_6047_() || targetPlayer.m_7500_() || targetPlayer.m_5833_() || !targetPlayer.m_6084_())
                        mob.m_6710_(null);
                }

                if (!level.m_5776_()) {
                    // The box grows by 0.2, so only players overlapping or nearly touching are
                    // hit. Nothing limits this to a cooldown, so each such tick calls m_7327_
                    // again.
                    List<Player> touchedPlayers = level.m_45976_(Player.class, mob.m_20191_().m_82400_(0.2D));
                    for (Player p : touchedPlayers) {
                        if (p.m_6084_() && !p.m_7500_() && !p.m_5833_()) {
                            if (mob.m_7327_(p)) {
                                mob.m_6674_(InteractionHand.MAIN_HAND);
                                mob.m_21563_().m_24960_(p, 30.0F, 30.0F);
                            }
                        }
                    }
                }
            }
        }

        @SubscribeEvent
        public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
            // Only the END phase where m_5776_() is false spawns, so each player tick yields at
            // most one spawn.
            if (event.phase == TickEvent.Phase.END && !event.player.m_20193_().m_5776_()) {
                Player player = event.player;
                Level level = player.m_20193_();
                // f_19797_ divisible by 3000 fires at counts 0, 3000, 6000 and so on, and only
                // while m_46461_() is false.
                if (player.f_19797_ % 3000 == 0 && !level.m_46461_()) {
                    Vec3 look = player.m_20154_();
                    // Look x and z are not renormalized, so pitch shortens the offset. Looking
                    // level along +z spawns 40 blocks behind, while a look of (0,-0.8,0.6) spawns
                    // only 24 blocks behind.
                    double spawnX = player.m_20185_() - look.f_82479_ * 40.0D;
                    double spawnZ = player.m_20189_() - look.f_82481_ * 40.0D;
                    // Floored, so -3.7 reads the column at -4 that holds the spawn point.
                    int spawnY = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) Math.floor(spawnX), (int) Math.floor(spawnZ));
                    // Failures creating or adding the entity are printed and swallowed, so the
                    // player tick carries on.
                    try {
                        SlhEntity stalker = new SlhEntity(PopikpeoModEntities.SLH.get(), level);
                        // The yaw is random in [0, 360) and the pitch is zero; the Y is the
                        // heightmap top of the spawn column.
                        stalker.m_7678_(spawnX, spawnY, spawnZ, level.m_213780_().m_188501_() * 360.0F, 0.0F);
                        level.m_7967_(stalker);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    // Hunts players that make noise: chases reachable ones, searches around
    // unreachable ones for a while, then retreats.
    public static class ListenToSoundGoal extends Goal {
        /**
         * The goal owns no entity; it steers this mob and, through alertPack, other nearby
         * SlhEntity mobs.
         */
        private final SlhEntity mob;
        /**
         * Last heard player position: chase target in phase 0, spiral centre in phase 5, and the
         * point retreated from in phase 6.
         */
        private double targetX, targetY, targetZ;

        private int phase = 0;               // 0=Tracking, 5=Searching, 6=Retreating, 4=Finished
        /**
         * Ticks of searching left in phase 5; beginRetreat is called when it reaches zero.
         */
        private int waitTimer = 0;
        private int pathUpdateTimer = 0;
        private int attackCooldown = 0;
        /**
         * Starts far in the past so the first unreachable target always passes the cooldown test
         * in m_8036_.
         */
        private long lastUnreachableTime = -100000L;
        /**
         * Counted down only inside m_8036_, so it skips that many start checks after a rejected
         * unreachable target.
         */
        private int pathCheckCooldown = 0;

        /**
         * Carries the m_8036_ verdict into m_8056_, which picks phase 0 or 5 from it.
         */
        private boolean currentTargetReachable = false;

        // Result of the last sensing pass, reused between passes.
        private int senseCooldown = 0;
        private Player cachedNoisy = null;
        private boolean cachedReachable = false;

        /**
         * Spiral state: the angle accumulates GOLDEN_ANGLE and the step sets the radius; m_8056_
         * and entering phase 5 reset the step.
         */
        private double investigateAngle = 0.0;
        private int investigateStep = 0;

        /**
         * Used as a box inflation, so hearing covers a 240-block cube, not a sphere.
         */
        private static final double HEARING_RADIUS = 120.0;
        /**
         * Squared before comparing with m_20280_, so 2304 is the real limit and no square root is
         * needed.
         */
        private static final double MAX_PATHFIND_DISTANCE = 48.0;
        private static final int SENSE_INTERVAL = 5;
        private static final int INVESTIGATE_DURATION = 200;

        // Minimum ticks between two searches for an unreachable target.
        private static final int UNREACHABLE_COOLDOWN = 600;

        /**
         * Retreat distance is drawn uniformly between these bounds in beginRetreat.
         */
        private static final double RETREAT_MIN = 40.0;
        private static final double RETREAT_MAX = 100.0;
        private static final double PACK_ALERT_RADIUS = 32.0;

        // Golden angle for a spiral search pattern.
        private static final double GOLDEN_ANGLE = 2.399963;

        public ListenToSoundGoal(SlhEntity mob) {
            this.mob = mob;
            // Claiming MOVE and LOOK makes this goal exclusive with other goals using those flags,
            // such as the stroll.
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        private boolean isValidPrey(Player player) {
            return player.m_6084_() && !player.m_7500_() && !player.m_5833_()
                    && !player.m_6144_() && !player.m_6047_();
        }

        // Nearest valid player that is walking, jumping/falling, eating or drinking.
        private Player findNoisyPlayer() {
            Level level = mob.m_20193_();
            // A player passing none of the three noise tests below is ignored however close; on
            // equal distance the first one in the list is kept, because the test is a strict
            // less-than.
            List<Player> players = level.m_45976_(Player.class, mob.m_20191_().m_82400_(HEARING_RADIUS));
            Player best = null;
            double bestDistSqr = Double.MAX_VALUE;

            for (Player player : players) {
                if (!isValidPrey(player)) continue;
                float dist = player.f_19787_ - player.f_19867_;
                boolean walking = player.m_20096_() && dist > 0.01F;
                double verticalVelocity = player.m_20184_().f_82480_;
                boolean jumpingOrFalling = !player.m_20096_() && !player.m_20069_() && Math.abs(verticalVelocity) > 0.05D;
                boolean eating = player.m_6117_()
                        && (player.m_21211_().m_41780_() == UseAnim.EAT
                        || player.m_21211_().m_41780_() == UseAnim.DRINK);

                if (walking || jumpingOrFalling || eating) {
                    double distSqr = mob.m_20280_(player);
                    if (distSqr < bestDistSqr) {
                        bestDistSqr = distSqr;
                        best = player;
                    }
                }
            }
            return best;
        }

        // Reachable when a path exists whose last node ends close to the player.
        private boolean isReachable(Player player) {
            if (mob.m_20280_(player) > MAX_PATHFIND_DISTANCE * MAX_PATHFIND_DISTANCE) return false;
            Path path = mob.m_21573_().m_6570_(player, 0);
            if (path != null && path.m_77398_() > 0) {
                Node lastNode = path.m_77375_(path.m_77398_() - 1);
                return Math.abs(lastNode.f_77271_ - player.m_20185_()) <= 3.0D
                        && Math.abs(lastNode.f_77273_ - player.m_20189_()) <= 3.0D
                        && Math.abs(lastNode.f_77272_ - player.m_20186_()) <= 4.0D;
            }
            return false;
        }

        // Sends nearby allies without a target after the given player.
        private void alertPack(Player target) {
            // Only allies with no current target are redirected, so a pack member already chasing
            // someone keeps its own prey.
            if (target == null) return;
            Level level = mob.m_20193_();
            List<SlhEntity> allies = level.m_45976_(SlhEntity.class, mob.m_20191_().m_82400_(PACK_ALERT_RADIUS));
            for (SlhEntity ally : allies) {
                if (ally != mob && ally.m_6084_() && ally.m_5448_() == null) {
                    ally.m_6710_(target);
                    ally.m_21573_().m_26519_(target.m_20185_(), target.m_20186_(), target.m_20189_(), 1.2D);
                }
            }
        }

        // Moves toward where the player will be, extrapolating velocity 8 ticks ahead.
        private void moveToPredicted() {
            // Prediction applies only to a reachable cached player. A velocity x of 0.2 per tick
            // moves the aim 1.6 blocks ahead, while height is never extrapolated.
            double px = targetX;
            double pz = targetZ;
            if (cachedNoisy != null && cachedReachable) {
                Vec3 vel = cachedNoisy.m_20184_();
                px += vel.f_82479_ * 8.0D;
                pz += vel.f_82481_ * 8.0D;
            }
            mob.m_21573_().m_26519_(px, targetY, pz, 1.4D);
        }

        // Spiral search around the last heard position.
        private void moveToSearchPoint() {
            // The radius grows 1.2 per step from 3 and caps at step 10: step 1 gives 4.2 and step
            // 10 onward gives 15.
            investigateStep++;
            investigateAngle += GOLDEN_ANGLE;
            double radius = 3.0D + Math.min(investigateStep, 10) * 1.2D;
            double pX = targetX + Math.cos(investigateAngle) * radius;
            double pZ = targetZ + Math.sin(investigateAngle) * radius;
            mob.m_21573_().m_26519_(pX, targetY, pZ, 1.0D);
        }

        /**
         * Heads horizontally away from targetX/targetZ. Example: mob at x 0, target at x 10 and a
         * roll of 70 give about x -70, plus up to ±10 jitter per axis. Within 0.1 blocks of the
         * target, +x is used.
         */
        private void beginRetreat() {
            phase = 6;
            double dx = mob.m_20185_() - targetX;
            double dz = mob.m_20189_() - targetZ;
            double length = Math.sqrt(dx * dx + dz * dz);
            if (length < 0.1D) { dx = 1.0D; dz = 0.0D; length = 1.0D; }
            double dist = RETREAT_MIN + mob.m_217043_().m_188500_() * (RETREAT_MAX - RETREAT_MIN);
            double retreatX = mob.m_20185_() + (dx / length) * dist + (mob.m_217043_().m_188500_() - 0.5D) * 20.0D;
            double retreatZ = mob.m_20189_() + (dz / length) * dist + (mob.m_217043_().m_188500_() - 0.5D) * 20.0D;
            mob.m_21573_().m_26519_(retreatX, mob.m_20186_(), retreatZ, 1.2D);
        }

        // After a rejected unreachable target, waits before scanning again. By day the mob
        // flees instead, so the goal does not start.
        @Override
        public boolean m_8036_() {
            // Returns false while m_46461_() holds, so a noisy player never starts the goal then.
            if (mob.m_20193_().m_46461_()) return false;
            if (pathCheckCooldown > 0) {
                pathCheckCooldown--;
                return false;
            }
            Player noisy = findNoisyPlayer();
            if (noisy == null) return false;

            // Caching the sensing result here lets m_8056_ alert the pack and m_8037_ predict
            // motion without another scan.
            boolean reachable = isReachable(noisy);
            cachedNoisy = noisy;
            cachedReachable = reachable;

            if (reachable) {
                currentTargetReachable = true;
                targetX = noisy.m_20185_();
                targetY = noisy.m_20186_();
                targetZ = noisy.m_20189_();
                return true;
            } else {
                // Unreachable targets are only searched for once per UNREACHABLE_COOLDOWN ticks.
                if (mob.f_19797_ - lastUnreachableTime > UNREACHABLE_COOLDOWN) {
                    currentTargetReachable = false;
                    targetX = noisy.m_20185_();
                    targetY = noisy.m_20186_();
                    targetZ = noisy.m_20189_();
                    return true;
                } else {
                    pathCheckCooldown = 20;
                    return false;
                }
            }
        }

        @Override
        public void m_8056_() {
            // lastUnreachableTime and pathCheckCooldown are left as they are, so the cooldown
            // spans separate runs of the goal.
            pathUpdateTimer = 0;
            attackCooldown = 0;
            investigateStep = 0;
            // Staggers sensing across entities by their id.
            senseCooldown = mob.m_19879_() % SENSE_INTERVAL;

            if (currentTargetReachable) {
                phase = 0;
                alertPack(cachedNoisy);
            } else {
                phase = 5;
                waitTimer = INVESTIGATE_DURATION;
                // Recording the start of a search is what feeds the 600-tick cooldown in m_8036_.
                lastUnreachableTime = mob.f_19797_;
            }
        }

        @Override
        public void m_8037_() {
            // All three counters are decremented before use and never drop below zero.
            if (attackCooldown > 0) attackCooldown--;
            if (pathUpdateTimer > 0) pathUpdateTimer--;
            if (senseCooldown > 0) senseCooldown--;

            Player noisy;
            boolean reachable;

            // Full scan every SENSE_INTERVAL ticks, cached result otherwise.
            if (senseCooldown <= 0) {
                noisy = findNoisyPlayer();
                reachable = noisy != null && isReachable(noisy);
                cachedNoisy = noisy;
                cachedReachable = reachable;
                senseCooldown = SENSE_INTERVAL;
            } else {
                noisy = cachedNoisy;
                reachable = cachedReachable;
                // Drop the cached target if it is no longer valid prey.
                if (noisy != null && !isValidPrey(noisy)) {
                    noisy = null;
                    reachable = false;
                }
            }

            // State transitions based on sensed data.
            if (noisy != null && reachable) {
                phase = 0;
                targetX = noisy.m_20185_();
                targetY = noisy.m_20186_();
                targetZ = noisy.m_20189_();
                mob.m_21563_().m_24960_(noisy, 30.0F, 30.0F);
                if (mob.m_5448_() != noisy) mob.m_6710_(noisy);
            } else if (noisy != null) {
                // Heard but unreachable → Searching.
                if (phase != 5) {
                    phase = 5;
                    waitTimer = INVESTIGATE_DURATION;
                    lastUnreachableTime = mob.f_19797_;
                    investigateStep = 0;
                }
                targetX = noisy.m_20185_();
                targetY = noisy.m_20186_();
                targetZ = noisy.m_20189_();
            }

            // ATTACK BEHAVIOR (Phase 0)
            if (phase == 0) {
                // A hit needs distance 2.5 or less and the m_148306_ sensing check, then waits 15
                // ticks; an invalid or non-player target is cleared instead.
                if (mob.m_5448_() instanceof Player targetPlayer && isValidPrey(targetPlayer)) {
                    if (mob.m_20270_(targetPlayer) <= 2.5D && mob.m_21574_().m_148306_(targetPlayer)) {
                        if (attackCooldown <= 0) {
                            mob.m_6674_(InteractionHand.MAIN_HAND);
                            mob.m_7327_(targetPlayer);
                            attackCooldown = 15;
                        }
                    }
                } else {
                    mob.m_6710_(null);
                }
            }

            // PATHFINDING BEHAVIOR
            if (phase == 0) {
                // With the timer set to 4 and decremented at the top of each tick, the chase path
                // is rebuilt every fourth tick.
                if (pathUpdateTimer <= 0) {
                    moveToPredicted();
                    pathUpdateTimer = 4;
                }
                // Done navigation with no reachable noise means the chase has gone cold, so
                // searching starts around the last position.
                if (mob.m_21573_().m_26571_() && (noisy == null || !reachable)) {
                    phase = 5;
                    waitTimer = INVESTIGATE_DURATION;
                    lastUnreachableTime = mob.f_19797_;
                    investigateStep = 0;
                }
            } else if (phase == 5) {
                // Search around the last known position until the timer runs out.
                waitTimer--;
                // A new spiral point is picked only after the previous one finishes, so slow paths
                // mean fewer points in the 200 ticks.
                if (mob.m_21573_().m_26571_() && waitTimer > 0) {
                    moveToSearchPoint();
                }
                if (waitTimer <= 0) beginRetreat();
            } else if (phase == 6) {
                // Phase 4 makes m_8045_ return false, which ends the goal and calls m_8041_.
                if (mob.m_21573_().m_26571_()) phase = 4;
            }
        }

        @Override
        public boolean m_8045_() {
            // Phase 4 ends the goal once a retreat's navigation reports m_26571_() true; daybreak
            // ends it at once, so the flight in onMobTick is not overridden.
            return phase != 4 && !mob.m_20193_().m_46461_();
        }

        @Override
        public void m_8041_() {
            // Clearing the cache and target stops a stopped goal from carrying a stale player into
            // its next start; m_26573_ also halts any retreat path.
            phase = 0;
            cachedNoisy = null;
            cachedReachable = false;
            mob.m_6710_(null);
            mob.m_21573_().m_26573_();
        }
    }

}
