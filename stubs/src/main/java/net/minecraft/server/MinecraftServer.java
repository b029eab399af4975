// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.ModLoader;

/** The server: its levels, commands and the sounds played, ticked by the host. */
public class MinecraftServer {
	public static class PlayedSound {
		public final SoundEvent sound;
		public final BlockPos pos;
		public final SoundSource source;
		public final float volume;
		public boolean stopped;

		PlayedSound(SoundEvent sound, BlockPos pos, SoundSource source, float volume) {
			this.sound = sound;
			this.pos = pos;
			this.source = source;
			this.volume = volume;
		}
	}

	public final RegistryAccess registryAccess = new RegistryAccess();
	public final List<PlayedSound> sounds = new ArrayList<>();
	private final Commands commands = new Commands(this);
	public ServerLevel overworld = new ServerLevel(this, Level.OVERWORLD);
	/** Where the host says what it sees happen. */
	public Consumer<String> log = line -> {
	};

	/** Loads the mod (as a client with an integrated server, or a dedicated server) and starts a server. */
	public static MinecraftServer start(Dist dist) {
		ModLoader.load(dist);
		MinecraftServer server = new MinecraftServer();
		MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
		return server;
	}

	public void log(String line) {
		log.accept("[day " + overworld.getDayTime() / 24000 + ", time " + overworld.getDayTime() % 24000 + "] " + line);
	}

	// getCommands
	public Commands m_129892_() {
		return commands;
	}

	public void playSound(SoundEvent sound, BlockPos pos, SoundSource source, float volume) {
		sounds.add(new PlayedSound(sound, pos, source, volume));
		log("sound " + sound.location() + " at " + pos);
	}

	/** A player joins the overworld; on a client it is the client's player. */
	public Player addPlayer(String name, double x, double y, double z) {
		Minecraft mc = Minecraft.m_91087_();
		GameProfile profile = new GameProfile(UUID.randomUUID(), name);
		Player player = mc != null ? new LocalPlayer(overworld, profile) : new Player(overworld, profile);
		player.moveTo(x, y, z, 0, 0);
		overworld.addFreshEntity(player);
		if (mc != null) {
			mc.f_91073_ = new ClientLevel(overworld);
			mc.f_91074_ = (LocalPlayer) player;
		}
		return player;
	}

	/** One server tick, and on a client one client tick after it. */
	public void tick() {
		overworld.tick();
		if (Minecraft.m_91087_() != null)
			Minecraft.m_91087_().tick();
	}
}
