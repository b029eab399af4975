// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** The client's own player. */
public class LocalPlayer extends Player {
	public LocalPlayer(Level level, GameProfile profile) {
		super(level, profile);
	}
}
