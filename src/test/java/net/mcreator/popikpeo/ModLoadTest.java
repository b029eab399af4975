/*
 * Checks after loading that both entity ids create the right classes carrying the four attributes,
 * and that each has a spawn egg bound to the same type object and its own renderer. It also checks
 * that lesa and vetka are registered under their own names and that the client knows all four
 * model layers.
 */
package net.mcreator.popikpeo;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.mcreator.popikpeo.client.model.ModelBrin;
import net.mcreator.popikpeo.client.model.ModelOneMode;
import net.mcreator.popikpeo.client.model.ModelSluh;
import net.mcreator.popikpeo.client.model.Modelglazok;
import net.mcreator.popikpeo.client.renderer.PervRenderer;
import net.mcreator.popikpeo.client.renderer.SlhRenderer;
import net.mcreator.popikpeo.entity.PervEntity;
import net.mcreator.popikpeo.entity.SlhEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.ForgeRegistries;

class ModLoadTest {
	@Test
	void loaderRegistersTheModsEntitiesItemsSoundsAndRenderers() {
		MinecraftServer server = MinecraftServer.start(Dist.CLIENT);
		Minecraft mc = Minecraft.m_91087_();
		// Each pair holds a registry id and the simple class name the created entity must have.
		for (String[] entry : new String[][] {{"perv", "PervEntity"}, {"slh", "SlhEntity"}}) {
			EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("popikpeo", entry[0]));
			LivingEntity entity = (LivingEntity) type.create(server.overworld);
			assertEquals(entry[1], entity.getClass().getSimpleName());
			// Each attribute overridden in createAttributes must be present on the created entity.
			for (var attribute : new net.minecraft.world.entity.ai.attributes.Attribute[] {Attributes.f_22276_, Attributes.f_22279_, Attributes.f_22281_, Attributes.f_22277_})
				assertNotNull(entity.m_21051_(attribute), attribute.name());
			// Eggs are found as <id>_spawn_egg and must hold the identical type object, not merely
			// an equal one.
			ForgeSpawnEggItem egg = (ForgeSpawnEggItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation("popikpeo", entry[0] + "_spawn_egg"));
			assertSame(type, egg.getType());
			Class<?> renderer = entry[0].equals("perv") ? PervRenderer.class : SlhRenderer.class;
			assertTrue(renderer.isInstance(mc.renderers.get(type)), entry[0]);
		}
		// Lookups by the string form of the id must give the same classes.
		assertInstanceOf(PervEntity.class, ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("popikpeo:perv")).create(server.overworld));
		assertInstanceOf(SlhEntity.class, ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("popikpeo:slh")).create(server.overworld));
		for (String sound : new String[] {"lesa", "vetka"})
			assertEquals(new ResourceLocation("popikpeo", sound), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("popikpeo", sound)).location());
		for (var layer : new net.minecraft.client.model.geom.ModelLayerLocation[] {ModelBrin.LAYER_LOCATION, ModelSluh.LAYER_LOCATION, ModelOneMode.LAYER_LOCATION, Modelglazok.LAYER_LOCATION})
			assertTrue(mc.layers.containsKey(layer), layer.toString());
	}
}
