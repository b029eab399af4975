// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public record ItemStack(Item item, int count) {
	public ItemStack(Item item) {
		this(item, 1);
	}

	public static ItemStack of(CompoundTag tag) {
		return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.getString("id"))), tag.m_128451_("Count"));
	}

	// save
	public CompoundTag m_41739_(CompoundTag tag) {
		tag.putString("id", String.valueOf(ForgeRegistries.ITEMS.getKey(item)));
		// Count is written as an int here; Minecraft writes it as a byte.
		tag.m_128405_("Count", count);
		return tag;
	}

	// getUseAnimation
	public UseAnim m_41780_() {
		return item == null ? UseAnim.NONE : item.useAnim;
	}
}
