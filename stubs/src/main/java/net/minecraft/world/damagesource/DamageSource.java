// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String type, Entity attacker) {
}
