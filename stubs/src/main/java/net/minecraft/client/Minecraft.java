// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/** The client: its level and player, sounds, the models and renderers the mod registered, and the fog of the last frame. */
public class Minecraft {
	public static final float FOG_NEAR = 172.8F, FOG_FAR = 192F;
	private static Minecraft instance;
	// level
	public ClientLevel f_91073_;
	// player
	public LocalPlayer f_91074_;
	public MinecraftServer server;
	private final SoundManager soundManager = new SoundManager();
	public final Map<ModelLayerLocation, LayerDefinition> layers = new HashMap<>();
	public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
	public float fogNear, fogFar, fogRed, fogGreen, fogBlue;

	public Minecraft() {
		instance = this;
	}

	// getInstance
	public static Minecraft m_91087_() {
		return instance;
	}

	// getSoundManager
	public SoundManager m_91106_() {
		return soundManager;
	}

	/** One client tick: the sounds, between ClientTickEvent START and END. */
	public void tick() {
		int before = soundManager.started.size();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		soundManager.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		if (server != null)
			soundManager.started.subList(before, soundManager.started.size()).forEach(s -> server.log("client sound " + ((AbstractSoundInstance) s).sound.location()));
	}

	/** One frame: the fog seen from the player's eyes, then every entity of the level. */
	public void renderFrame(float partialTick) {
		Camera camera = new Camera(f_91073_, f_91074_.getEyePosition(partialTick));
		ViewportEvent.RenderFog fog = new ViewportEvent.RenderFog(camera, partialTick, FOG_NEAR, FOG_FAR);
		boolean custom = MinecraftForge.EVENT_BUS.post(fog);
		fogNear = custom ? fog.getNearPlaneDistance() : FOG_NEAR;
		fogFar = custom ? fog.getFarPlaneDistance() : FOG_FAR;
		ViewportEvent.ComputeFogColor color = new ViewportEvent.ComputeFogColor(camera, partialTick, 0.5F, 0.7F, 1F);
		MinecraftForge.EVENT_BUS.post(color);
		fogRed = color.getRed();
		fogGreen = color.getGreen();
		fogBlue = color.getBlue();
		for (Entity entity : new ArrayList<>(f_91073_.serverLevel.entities))
			renderEntity(entity, partialTick);
	}

	/** Renders an entity with the renderer of its type; gives the texture used, or null. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public ResourceLocation renderEntity(Entity entity, float partialTick) {
		EntityRenderer renderer = renderers.get(entity.getType());
		return renderer == null ? null : renderer.render(entity, partialTick);
	}
}
