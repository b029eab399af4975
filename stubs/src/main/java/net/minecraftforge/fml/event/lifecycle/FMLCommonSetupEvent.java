// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
	/** Work the loader runs on its own thread once every listener has had the event. */
	public final List<Runnable> work = new ArrayList<>();

	public CompletableFuture<Void> enqueueWork(Runnable task) {
		work.add(task);
		return new CompletableFuture<>();
	}
}
