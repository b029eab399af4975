// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
	/** Registers every static @SubscribeEvent method of a class (private ones included). */
	void register(Object target);

	<T extends Event> void addListener(Class<T> type, Consumer<T> listener);

	/** Gives the event to each listener of its type in order; a canceled event goes no further. Returns isCanceled. */
	boolean post(Event event);
}
