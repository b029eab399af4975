/*
 * On the client only, binds each registered entity type to its renderer. Each renderer uses its
 * context to bake a model layer, so PopikpeoModModels must register those layers.
 */
package net.mcreator.popikpeo.init;

import net.mcreator.popikpeo.client.renderer.PervRenderer;
import net.mcreator.popikpeo.client.renderer.SlhRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class PopikpeoModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(PopikpeoModEntities.PERV.get(), PervRenderer::new);
		event.registerEntityRenderer(PopikpeoModEntities.SLH.get(), SlhRenderer::new);
	}
}
