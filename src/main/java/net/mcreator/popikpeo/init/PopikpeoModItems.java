/*
 * Registers one spawn egg per entity type. ForgeSpawnEggItem receives the RegistryObject rather
 * than the type, so the egg can be constructed before the entity type resolves.
 */
package net.mcreator.popikpeo.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class PopikpeoModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "popikpeo");
	public static final RegistryObject<Item> PERV_SPAWN_EGG = REGISTRY.register("perv_spawn_egg", () -> new ForgeSpawnEggItem(PopikpeoModEntities.PERV, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> SLH_SPAWN_EGG = REGISTRY.register("slh_spawn_egg", () -> new ForgeSpawnEggItem(PopikpeoModEntities.SLH, -1, -1, new Item.Properties()));
}
