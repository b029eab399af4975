/*
 * Cancels the level join of every Mob whose entity type's ResourceLocation returns "minecraft"
 * from m_135827_, through a handler on the Forge event bus. Entities that are not Mob instances
 * always join. The MOD-bus setup handler only constructs an instance, and the server-start and
 * client-setup handlers do nothing.
 */
package net.mcreator.popikpeo;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BlocMobGenereit {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new BlocMobGenereit();
	}

	/**
	 * The default bus here is the Forge bus, so these static handlers receive game events such as
	 * EntityJoinLevelEvent, while the outer class listens on the MOD bus.
	 */
	@Mod.EventBusSubscriber
	private static class BlocMobGenereitForgeBusEvents {
		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) {
		}

		@OnlyIn(Dist.CLIENT)
		@SubscribeEvent
		public static void clientLoad(FMLClientSetupEvent event) {
		}

		// Блокировка спавна мобов из ванильной игры
		@SubscribeEvent
		public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
			if (event.getEntity() instanceof Mob mob) {
				// Отменить спавн всех мобов из пространства имён minecraft
				ResourceLocation registryName = EntityType.m_20613_(mob.m_6095_());
				// A null ResourceLocation lets the mob join; the literal-first equals avoids a
				// null result from m_135827_.
				if (registryName != null && "minecraft".equals(registryName.m_135827_())) {
					event.setCanceled(true);
				}
			}
		}

	}
}
