// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.item;

public class Item {
	public final UseAnim useAnim;

	public Item(Properties props) {
		this.useAnim = props.useAnim;
	}

	public static class Properties {
		UseAnim useAnim = UseAnim.NONE;

		/** How the item is used: eaten, drunk, or neither. */
		public Properties useAnim(UseAnim anim) {
			useAnim = anim;
			return this;
		}
	}
}
