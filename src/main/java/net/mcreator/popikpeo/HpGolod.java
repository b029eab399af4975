/*
 * Makes players tire and heal more slowly on the server. At the end of each tick it compares a
 * player's current exhaustion with the value kept from the last tick and writes back only half of
 * any rise, and each heal event on a player has its amount halved. The kept values live in a map
 * weakly keyed by player, so an entry can go once its player object is no longer strongly
 * referenced. The write-back uses reflection on FoodData.
 */
package net.mcreator.popikpeo;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class HpGolod {

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new HpGolod();
	}

	@Mod.EventBusSubscriber
	private static class HpGolodForgeBusEvents {
		private static final Map<Player, Float> lastExhaustion = new WeakHashMap<>();

		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) {
		}

		@OnlyIn(Dist.CLIENT)
		@SubscribeEvent
		public static void clientLoad(FMLClientSetupEvent event) {
		}

		/**
		 * Looks up the field on every call, trying the readable name first and then the other one.
		 * Any failure is printed and swallowed, which leaves exhaustion unchanged.
		 */
		private static void setPlayerExhaustion(Player player, float value) {
			try {
				Field field;
				try {
					field = FoodData.class.getDeclaredField("exhaustionLevel");
				} catch (NoSuchFieldException e) {
					field = FoodData.class.getDeclaredField("f_38698_");
				}
				field.setAccessible(true);
				field.setFloat(player.m_36324_(), value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().m_5776_()) {
				Player player = event.player;
				float currentExhaustion = player.m_36324_().m_150380_();

				// A player's first tick only records a baseline. For example, previous 1.0 and
				// current 1.4 give 1.0 + 0.2 = 1.2, which is written and becomes the new baseline.
				// A drop is only recorded.
				if (!lastExhaustion.containsKey(player)) {
					lastExhaustion.put(player, currentExhaustion);
				} else {
					float previousExhaustion = lastExhaustion.get(player);

					if (currentExhaustion > previousExhaustion) {
						float difference = currentExhaustion - previousExhaustion;
						float newExhaustion = previousExhaustion + (difference * 0.5f);

						setPlayerExhaustion(player, newExhaustion);
						lastExhaustion.put(player, newExhaustion);
					} else {
						lastExhaustion.put(player, currentExhaustion);
					}
				}
			}
		}

		@SubscribeEvent
		public static void onPlayerHeal(LivingHealEvent event) {
			if (event.getEntity() instanceof Player) {
				// Applies to players only; for example, a heal of 4 becomes 2.
				event.setAmount(event.getAmount() * 0.5f);
			}
		}
	}
}
