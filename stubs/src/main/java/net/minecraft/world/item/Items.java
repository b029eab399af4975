// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.item;

public class Items {
	// MUSIC_DISC_CHIRP
	public static final Item f_42703_ = new Item(new Item.Properties());
	public static final Item BREAD = new Item(new Item.Properties().useAnim(UseAnim.EAT));
}
