// Part of a plain stand-in for Minecraft/Forge (stubs/).
package com.mojang.blaze3d.vertex;

/** Where a model's vertices go; the stand-in's renderer draws nothing. */
public interface VertexConsumer {
}
