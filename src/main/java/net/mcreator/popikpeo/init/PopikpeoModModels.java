/*
 * On the client, registers four model layer definitions, each pairing a model's LAYER_LOCATION
 * with its createBodyLayer factory. This lets renderers bake those layers through their context.
 * The renderers here bake ModelSluh and ModelBrin, and Modelglazok and ModelOneMode are registered
 * as well.
 */
package net.mcreator.popikpeo.init;

import net.mcreator.popikpeo.client.model.ModelBrin;
import net.mcreator.popikpeo.client.model.ModelOneMode;
import net.mcreator.popikpeo.client.model.ModelSluh;
import net.mcreator.popikpeo.client.model.Modelglazok;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class PopikpeoModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// Asking a context for a layer that was never registered fails when it is baked, so every
		// new model needs its own line here.
		event.registerLayerDefinition(ModelSluh.LAYER_LOCATION, ModelSluh::createBodyLayer);
		event.registerLayerDefinition(Modelglazok.LAYER_LOCATION, Modelglazok::createBodyLayer);
		event.registerLayerDefinition(ModelOneMode.LAYER_LOCATION, ModelOneMode::createBodyLayer);
		event.registerLayerDefinition(ModelBrin.LAYER_LOCATION, ModelBrin::createBodyLayer);
	}
}
