// Part of a plain stand-in for Minecraft/Forge (stubs/).
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
