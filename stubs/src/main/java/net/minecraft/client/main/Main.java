// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.client.main;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;

/**
 * The example: starts the mod as a player would in single-player (a client with an integrated server),
 * puts a player on the surface of the overworld, runs a few in-game days and prints what happens.
 */
public class Main {
	public static void main(String[] args) {
		int days = args.length > 0 ? Integer.parseInt(args[0]) : 4;
		MinecraftServer server = MinecraftServer.start(Dist.CLIENT);
		server.log = System.out::println;
		Minecraft.m_91087_().server = server;
		int surface = server.overworld.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, 3, 3);
		Player player = server.addPlayer("Dev", 3.5, surface, 3.5);
		for (int tick = 0; tick < days * 24000; tick++) {
			server.tick();
			Minecraft.m_91087_().renderFrame(0);
			if (tick % 6000 == 0)
				server.log("player at " + player.position() + ", health " + player.getHealth() + ", fog far plane " + Minecraft.m_91087_().fogFar);
		}
		server.log("done: " + server.sounds.size() + " sounds, " + server.m_129892_().executed.size() + " commands, " + server.overworld.entities.size() + " entities");
	}
}
