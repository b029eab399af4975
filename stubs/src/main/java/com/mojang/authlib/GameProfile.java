// Part of a plain stand-in for Minecraft/Forge (stubs/).
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID id, String name) {
	public UUID getId() {
		return id;
	}
}
