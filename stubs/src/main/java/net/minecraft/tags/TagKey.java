// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location) {
}
