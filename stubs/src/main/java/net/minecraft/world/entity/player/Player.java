// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Player extends LivingEntity {
	private final FoodData foodData = new FoodData();
	/**
	 * Plain flags that callers set; in Minecraft these come from the player's game mode.
	 */
	public boolean creative, spectator;

	@SuppressWarnings("unchecked")
	public Player(Level level, GameProfile profile) {
		super((EntityType<? extends LivingEntity>) (EntityType<?>) EntityType.PLAYER, level);
		this.uuid = profile.getId();
	}

	/** Ticks the player and its food between PlayerTickEvent START and END. */
	@Override
	public void m_8119_() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		super.m_8119_();
		foodData.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}

	// getFoodData
	public FoodData m_36324_() {
		return foodData;
	}

	// isCreative
	public boolean m_7500_() {
		return creative;
	}

	// isSpectator
	public boolean m_5833_() {
		return spectator;
	}
}
