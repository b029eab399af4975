// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.nbt;

public interface Tag {
}
