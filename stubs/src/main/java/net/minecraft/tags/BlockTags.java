// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
	// WOOL, PLANKS, WOODEN_DOORS
	public static final TagKey<Block> f_13089_ = new TagKey<>(new ResourceLocation("wool")), f_13090_ = new TagKey<>(new ResourceLocation("planks")), f_13095_ = new TagKey<>(new ResourceLocation("wooden_doors"));
}
