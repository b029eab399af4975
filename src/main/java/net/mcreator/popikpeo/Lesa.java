/*
 * Plays an ambient wind sound on the client, fading it in and out through randomly timed windy and
 * calm phases and scaling it by how enclosed or deep the block position of f_91074_ is, with
 * occasional branch sounds placed behind it. A Forge client tick handler keeps a single
 * DynamicWindSoundInstance alive in a static field while f_91074_ and f_91073_ are both non-null,
 * and hands each new one to m_91106_().m_120367_. Each call of the instance's m_7788_ counts down
 * its phase and branch timers, switches phases, and eases its volume field f_119573_ toward a
 * target. That target, and the branch volume, both come from calculateEnvironmentVolume. Phase
 * timers and the branch timer live on the instance, so a rebuilt instance starts them fresh.
 */
package net.mcreator.popikpeo;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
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

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Lesa {
    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        new Lesa();
    }

    @Mod.EventBusSubscriber
    private static class LesaForgeBusEvents {
        @SubscribeEvent
        public static void serverLoad(ServerStartingEvent event) {
            // Серверное событие загрузки
        }

        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public static void clientLoad(FMLClientSetupEvent event) {
            // Клиентское событие загрузки
        }
    }

    @Mod.EventBusSubscriber(Dist.CLIENT)
    private static class LesaClientEvents {
        /**
         * Holds the one live ambient instance across ticks; it is set to null whenever f_91074_ or
         * f_91073_ is missing, so the next tick with both present builds a fresh instance with new
         * timers.
         */
        private static DynamicWindSoundInstance ambientSoundInstance = null;

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // ClientTickEvent fires at both START and END of a client tick, so this filter runs
            // the body once per tick.
            if (event.phase == TickEvent.Phase.END) {
                Minecraft mc = Minecraft.m_91087_();
                
                if (mc.f_91074_ == null || mc.f_91073_ == null) {
                    if (ambientSoundInstance != null) {
                        ambientSoundInstance.stopSound();
                        ambientSoundInstance = null;
                    }
                    return;
                }

                // A new instance is built when none exists or when m_120403_ returns false for the
                // current one; the old object is simply replaced.
                if (ambientSoundInstance == null || !mc.m_91106_().m_120403_(ambientSoundInstance)) {
                    // If the sound is not in the registry, nothing plays and the lookup is retried
                    // on the next tick.
                    SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("popikpeo:lesa"));
                    if (sound != null) {
                        ambientSoundInstance = new DynamicWindSoundInstance(sound);
                        mc.m_91106_().m_120367_(ambientSoundInstance);
                    }
                }
            }
        }
    }

    public static class DynamicWindSoundInstance extends AbstractTickableSoundInstance {
        private final Minecraft mc;
        private final Random rand = new Random();
        
        private static final int STATE_WINDY = 0;
        private static final int STATE_CALM = 1;
        private int currentState = STATE_WINDY;
        /**
         * Counts down from currentStateMaxTicks, one step per m_7788_ call; m_7788_ compares the
         * two to compute the fade.
         */
        private int ticksLeftInState = 0;
        private int currentStateMaxTicks = 0;

        /**
         * Branch countdown, kept apart from the phase timer so branches can also fire in the
         * middle of a phase.
         */
        private int ticksUntilNextBranch = 0;

        public DynamicWindSoundInstance(SoundEvent sound) {
            super(sound, SoundSource.AMBIENT, SoundInstance.m_235150_());
            this.mc = Minecraft.m_91087_();
            this.f_119578_ = true;
            this.f_119579_ = 0;
            // Starting at 0 makes the first m_7788_ calls ramp up from silence through the lerp.
            this.f_119573_ = 0.0F;
            this.f_119582_ = true;

            // currentState is already STATE_WINDY here, so oldState equals newState and the 60%
            // branch roll is skipped; the first phase is always windy.
            transitionToState(STATE_WINDY);
            ticksUntilNextBranch = getNextBranchInterval();
        }

        private int getNextBranchInterval() {
            // Интервал от 5 до 15 минут (6000 - 18000 тиков)
            int minTicks = 6000;
            int maxTicks = 18000;
            // The bound gets +1 because nextInt excludes it, so results run from 6000 to 18000
            // inclusive.
            return minTicks + rand.nextInt(maxTicks - minTicks + 1);
        }

        private void transitionToState(int newState) {
            int oldState = currentState;
            currentState = newState;
            if (newState == STATE_WINDY) {
                int minTicks = 1200;
                int maxTicks = 4800;
                // Windy phases last 1200 to 4800 ticks, always at least 400, so the 200-tick
                // fade-in and fade-out in m_7788_ never overlap.
                currentStateMaxTicks = minTicks + rand.nextInt(maxTicks - minTicks + 1);
            } else {
                int minTicks = 600;
                int maxTicks = 1200;
                currentStateMaxTicks = minTicks + rand.nextInt(maxTicks - minTicks + 1);
                
                // При переходе из ветра в покой с шансом 60% играет звук ветки
                if (oldState == STATE_WINDY && rand.nextFloat() < 0.6f) {
                    triggerBranchSound();
                }
            }
            // Set after the state change, so each new phase starts at its full length and the
            // fade's elapsed count begins at 0.
            ticksLeftInState = currentStateMaxTicks;
        }
        
        /**
         * The branch timer is re-rolled when a sound actually plays. On an early return the tick
         * method re-rolls it, so the countdown always restarts.
         */
        private void triggerBranchSound() {
            // When called from transitionToState and this returns early, ticksUntilNextBranch is
            // left as it was and the scheduled countdown simply continues.
            if (mc.f_91074_ != null && mc.f_91073_ != null) {
                SoundEvent branchSound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("popikpeo:vetka"));
                if (branchSound == null) return;

                // Worked values: envVolume 0.8 gives branchVolume 1.0, 0.315 gives about 0.39, and
                // anything at or below 0.05 plays nothing.
                float envVolume = calculateEnvironmentVolume();
            
                // Если громкость по среде слишком низкая, звука веток не будет
                if (envVolume <= 0.05f) return;
                
                // Громкость веток пропорциональна громкости окружающей среды (0.8 соответствует полной громкости)
                float branchVolume = envVolume / 0.8f;
                if (branchVolume > 1.0f) branchVolume = 1.0f; // Ограничитель
                
                // Точки позиции, рядом с игроком
                Vec3 playerPos = mc.f_91074_.m_20182_();
                Vec3 look = mc.f_91074_.m_20154_();
                
                // Keeps the first and third components of the look vector and zeroes the second,
                // so the sound is placed level with the player's height.
                Vec3 horizontalLook = new Vec3(look.f_82479_, 0, look.f_82481_);
                // A look vector that is almost straight up or down flattens to near zero, so a
                // fixed direction is used instead of normalising it.
                if (horizontalLook.m_82556_() < 0.0001) {
                    horizontalLook = new Vec3(0, 0, -1);
                } else {
                    horizontalLook = horizontalLook.m_82541_();
                }
                
                // Позицию отводим назад и слегка в бок
                // Дистанция от 5 до 10 блоков
                Vec3 behind = horizontalLook.m_82490_(-5.0 - rand.nextDouble() * 5.0);
                // (-z, 0, x) is perpendicular to (x, 0, z) in the horizontal plane, giving the
                // sideways axis.
                Vec3 right = new Vec3(-horizontalLook.f_82481_, 0, horizontalLook.f_82479_);
                // sideOffset falls in [-3, 3), so the sound lands up to 3 blocks either side.
                double sideOffset = (rand.nextDouble() - 0.5) * 6.0;
                // Example: facing (0,0,1) with a distance roll of 7 and a side offset of 2 gives
                // behind (0,0,-7) plus right (-1,0,0)×2, so the sound sits at (-2,0,-7) from
                // playerPos.
                Vec3 soundPos = playerPos.m_82549_(behind).m_82549_(right.m_82490_(sideOffset));

                SimpleSoundInstance branchInstance = new SimpleSoundInstance(
                    branchSound,
                    SoundSource.AMBIENT,
                    branchVolume, // Громкость по местонахождению
                    0.85f + rand.nextFloat() * 0.3f, // Случайный питч (0.85-1.15)
                    SoundInstance.m_235150_(),
                    soundPos.f_82479_,
                    soundPos.f_82480_,
                    soundPos.f_82481_
                );
                
                mc.m_91106_().m_120367_(branchInstance);

                // Генерируем интервал следующей ветки
                ticksUntilNextBranch = getNextBranchInterval();
            }
        }

        private float calculateEnvironmentVolume() {
            // Returning 0 makes triggerBranchSound skip playing and makes the ambient target 0.
            if (mc.f_91074_ == null || mc.f_91073_ == null) return 0.0f;
            
            BlockPos playerPos = mc.f_91074_.m_20183_();
            float envVolume = 0.8f; // Громкость по умолчанию на открытом воздухе
            
            // When m_45527_ is true for the position, the outdoor value 0.8 is kept with no depth
            // or door scaling.
            if (mc.f_91073_.m_45527_(playerPos)) {
                envVolume = 0.8f;
            } else {
                int surfaceY = mc.f_91073_.m_6924_(Heightmap.Types.MOTION_BLOCKING, playerPos.m_123341_(), playerPos.m_123343_());
                // Depth is how far the position sits below the MOTION_BLOCKING heightmap top of
                // its column.
                int depth = surfaceY - playerPos.m_123342_();
                
                // Градиентное уменьшение громкости с глубиной
                float depthFactor = 1.0f - (depth - 5) / 10.0f;
                // Example: depth 8 gives 1 - 3/10 = 0.7; depth 5 or less clamps to 1; depth 15
                // would give 0.
                if (depthFactor < 0.0f) depthFactor = 0.0f;
                if (depthFactor > 1.0f) depthFactor = 1.0f;

                // At 15 or more blocks deep the result is 0, whatever doors are nearby, and the
                // door scan is skipped.
                if (depth >= 15) {
                    // Под землей или в шахте
                    envVolume = 0.0f;
                } else {
                    // Адаптивная громкость на основе состояния двери с градиентом глубины
                    boolean hasOpenDoor = false;
                    boolean hasClosedDoor = false;
                    
                    // Сканируем область около игрока для поиска дверей
                    int radius = 3;
                    // Scans 7 × 5 × 7 = 245 positions, from one block below to three above,
                    // stopping at neither the first door nor the first match.
                    for (int dx = -radius; dx <= radius; dx++) {
                        for (int dy = -1; dy <= radius; dy++) {
                            for (int dz = -radius; dz <= radius; dz++) {
                                BlockPos checkPos = playerPos.m_7918_(dx, dy, dz);
                                BlockState state = mc.f_91073_.m_8055_(checkPos);
                                
                                if (state.m_60734_() instanceof DoorBlock) {
                                    boolean isOpen = state.m_61143_(DoorBlock.f_52727_);
                                    if (isOpen) {
                                        hasOpenDoor = true;
                                    } else {
                                        hasClosedDoor = true;
                                    }
                                }
                            }
                        }
                    }
                    
                    // Any open door wins over closed ones: depth 8 with one open door gives 0.45 ×
                    // 0.7 = 0.315, only closed doors give 0.105, and no doors gives 0.14.
                    if (hasClosedDoor && !hasOpenDoor) {
                        envVolume = 0.15f * depthFactor;
                    } else if (hasOpenDoor) {
                        envVolume = 0.45f * depthFactor;
                    } else {
                        envVolume = 0.2f * depthFactor;
                    }
                }
            }
            return envVolume;
        }

        public void stopSound() {
            this.m_119609_();
        }

        @Override
        public void m_7788_() {
            // Ends this instance; the tick handler then sees f_91074_ or f_91073_ missing, drops
            // the field and later builds a new one.
            if (mc.f_91074_ == null || mc.f_91073_ == null) {
                this.m_119609_();
                return;
            }

            ticksLeftInState--;
            // Phases alternate strictly; only the windy-to-calm switch can roll a branch sound.
            if (ticksLeftInState <= 0) {
                if (currentState == STATE_WINDY) {
                    transitionToState(STATE_CALM);
                } else {
                    transitionToState(STATE_WINDY);
                }
            }
            
            // Логика проигрывания звуков веток
            if (ticksUntilNextBranch > 0) {
                ticksUntilNextBranch--;
                // A branch that played has already re-rolled the timer inside triggerBranchSound;
                // this line re-rolls it after an early return so the countdown restarts.
                if (ticksUntilNextBranch <= 0) {
                    triggerBranchSound();
                    if (ticksUntilNextBranch <= 0) ticksUntilNextBranch = getNextBranchInterval();
                }
            }

            // Вычисляем целевую "цикловую" громкость (плавное включение и отключение)
            float cycleFactor = 0.0f;
            if (currentState == STATE_WINDY) {
                // Плавное нарастание в первые 200 тиков и убывание в последние 200
                int fadeTicks = 200;
                // Example: with currentStateMaxTicks 2000, 1900 ticks left means elapsed 100 and
                // factor 0.5; 50 left gives 0.25.
                int elapsed = currentStateMaxTicks - ticksLeftInState;
                if (elapsed < fadeTicks) {
                    cycleFactor = (float) elapsed / fadeTicks;
                } else if (ticksLeftInState < fadeTicks) {
                    cycleFactor = (float) ticksLeftInState / fadeTicks;
                } else {
                    cycleFactor = 1.0f;
                }
            } else {
                // В состоянии покоя эмбиент полностью стихает
                cycleFactor = 0.0f;
            }

            // Итоговый множитель с учетом окружения
            float envVolume = calculateEnvironmentVolume();
            // The volume moves 5% of the remaining gap per call: from 0 toward a target of 0.8 it
            // reaches 0.04, then 0.078. In calm phases the target is 0, so it decays the same way
            // instead of cutting off.
            float targetVolume = envVolume * cycleFactor;

            // Плавное приближение громкости к целевой (LERP)
            this.f_119573_ += (targetVolume - this.f_119573_) * 0.05f;
        }

        @Override
        public boolean m_7767_() {
            return true; // Может запускаться с нулевой громкостью
        }

        @Override
        public boolean m_7784_() {
            return true;
        }
    }
}
