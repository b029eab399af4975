// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraftforge.eventbus.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks an event type whose setCanceled is honoured. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Cancelable {
}
