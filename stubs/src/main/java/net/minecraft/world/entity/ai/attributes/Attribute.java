// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name) {
}
