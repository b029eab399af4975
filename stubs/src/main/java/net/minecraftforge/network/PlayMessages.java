// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraftforge.network;

public class PlayMessages {
	/** The spawn packet a client builds its copy of an entity from. */
	public static class SpawnEntity {
	}
}
