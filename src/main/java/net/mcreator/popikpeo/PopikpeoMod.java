/*
 * Mod entry point: on construction it takes the mod event bus and attaches the sound, entity and
 * item registries to it in that order, so each one's entries are registered as the mod loads.
 */
package net.mcreator.popikpeo;

import net.mcreator.popikpeo.init.PopikpeoModEntities;
import net.mcreator.popikpeo.init.PopikpeoModItems;
import net.mcreator.popikpeo.init.PopikpeoModSounds;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("popikpeo")
public class PopikpeoMod {
	public PopikpeoMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		PopikpeoModSounds.REGISTRY.register(bus);
		PopikpeoModEntities.REGISTRY.register(bus);
		PopikpeoModItems.REGISTRY.register(bus);
	}
}
