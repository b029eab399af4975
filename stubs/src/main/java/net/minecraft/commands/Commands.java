// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundSource;

/** Runs commands: each is recorded with its source's permission; stopsound stops matching sounds. */
public class Commands {
	public record Executed(String command, int permission) {
	}

	public final List<Executed> executed = new ArrayList<>();
	private final MinecraftServer server;

	public Commands(MinecraftServer server) {
		this.server = server;
	}

	// performPrefixedCommand
	public int m_230957_(CommandSourceStack source, String command) {
		command = command.startsWith("/") ? command.substring(1) : command;
		executed.add(new Executed(command, source.permission()));
		server.log("command (permission " + source.permission() + "): " + command);
		String[] args = command.split(" ");
		// Only a four-word stopsound runs here, ignoring its targets; Minecraft parses every
		// command and stops the sound for the named players.
		if (args[0].equals("stopsound") && args.length == 4 && source.permission() >= 2) {
			SoundSource category = SoundSource.valueOf(args[2].toUpperCase());
			server.sounds.stream().filter(s -> s.source == category && s.sound.location().toString().equals(args[3])).forEach(s -> s.stopped = true);
			return 1;
		}
		return 0;
	}
}
