/*
 * Registers two monster entity types under the "popikpeo" namespace through a deferred register.
 * It then uses mod-bus events to run their setup and attach their attributes. Each builder is
 * wrapped in a supplier, so the type is built only when the registry fires. Later, the setup event
 * queues each entity's init on the main thread, and the attribute event reads the registered types
 * through get().
 */
package net.mcreator.popikpeo.init;

import net.mcreator.popikpeo.entity.PervEntity;
import net.mcreator.popikpeo.entity.SlhEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PopikpeoModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "popikpeo");
	/**
	 * Both types use the same network settings: velocity updates on, a tracking range of 64,
	 * updates every 3 ticks, and a client factory from the entity's constructor. They differ only
	 * in the m_20699_ pair, 0.9f here against 0.6f for SLH.
	 */
	public static final RegistryObject<EntityType<PervEntity>> PERV = register("perv",
			EntityType.Builder.<PervEntity>m_20704_(PervEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(PervEntity::new)

					.m_20719_().m_20699_(0.6f, 0.9f));
	public static final RegistryObject<EntityType<SlhEntity>> SLH = register("slh",
			EntityType.Builder.<SlhEntity>m_20704_(SlhEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(SlhEntity::new)

					.m_20719_().m_20699_(0.6f, 0.6f));

	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// The builder is finished with m_20712_ inside the supplier, using the registry name, so
		// this happens at registration rather than at class load.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork defers both init calls to the main thread, because setup events may run in
		// parallel.
		event.enqueueWork(() -> {
			PervEntity.init();
			SlhEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// get() is valid here because attribute creation fires after the entity types are
		// registered; m_22265_ turns each attribute builder into the finished set.
		event.put(PERV.get(), PervEntity.createAttributes().m_22265_());
		event.put(SLH.get(), SlhEntity.createAttributes().m_22265_());
	}
}
