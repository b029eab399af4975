// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/** Posted on the mod bus; each DeferredRegister fills its registry then. */
public class RegisterEvent extends Event {
}
