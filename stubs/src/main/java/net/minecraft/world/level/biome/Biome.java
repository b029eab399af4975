// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.level.biome;

public class Biome {
}
