// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
	/** The Forge bus: game events (ticks, entities, chunks, rendering). */
	public static final IEventBus EVENT_BUS = new EventBus();
}
