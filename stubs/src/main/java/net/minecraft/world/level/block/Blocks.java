// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.level.block;

import static net.minecraft.world.level.block.Block.*;

import net.minecraft.tags.BlockTags;

/** The vanilla blocks the mod names, by runtime name, and the few more a world here is built of. */
public class Blocks {
	private static final int SOLID = FULL | OCCLUDES;
	// AIR, BEDROCK, STONE, DEEPSLATE, DIRT, GRASS_BLOCK, SAND, WATER
	public static final Block f_50016_ = new Block("air", AIR), f_50752_ = new Block("bedrock", SOLID), f_50069_ = new Block("stone", SOLID), f_152550_ = new Block("deepslate", SOLID), f_50493_ = new Block("dirt", SOLID), f_50440_ = new Block("grass_block", SOLID), f_49992_ = new Block("sand", SOLID), f_49990_ = new Block("water", FLUID);
	// COAL_ORE, IRON_ORE, GOLD_ORE, LAPIS_ORE
	public static final Block f_49997_ = new Block("coal_ore", SOLID), f_49996_ = new Block("iron_ore", SOLID), f_49995_ = new Block("gold_ore", SOLID), f_50059_ = new Block("lapis_ore", SOLID);
	// DEEPSLATE_ IRON, GOLD, LAPIS, REDSTONE, DIAMOND _ORE
	public static final Block f_152468_ = new Block("deepslate_iron_ore", SOLID), f_152467_ = new Block("deepslate_gold_ore", SOLID), f_152472_ = new Block("deepslate_lapis_ore", SOLID), f_152473_ = new Block("deepslate_redstone_ore", SOLID), f_152474_ = new Block("deepslate_diamond_ore", SOLID);
	// OAK_LOG, OAK_LEAVES, GRASS (the plant)
	public static final Block f_49999_ = new Block("oak_log", SOLID), f_50050_ = new Block("oak_leaves", FULL), f_50034_ = new Block("grass", 0);
	// TORCH, WALL_TORCH, LANTERN, SOUL_LANTERN
	public static final Block f_50081_ = new Block("torch", 0), f_50082_ = new Block("wall_torch", 0), f_50681_ = new Block("lantern", COLLIDES), f_50682_ = new Block("soul_lantern", COLLIDES);
	// CHEST, TRAPPED_CHEST, CRAFTING_TABLE, FURNACE, BLAST_FURNACE, SMOKER
	public static final Block f_50087_ = new Block("chest", COLLIDES), f_50325_ = new Block("trapped_chest", COLLIDES), f_50091_ = new Block("crafting_table", SOLID), f_50094_ = new Block("furnace", SOLID), f_50620_ = new Block("blast_furnace", SOLID), f_50619_ = new Block("smoker", SOLID);
	// JUKEBOX
	public static final Block f_50131_ = new JukeboxBlock();
	public static final Block OAK_PLANKS = new Block("oak_planks", SOLID, BlockTags.f_13090_), WHITE_WOOL = new Block("white_wool", SOLID, BlockTags.f_13089_);
	public static final DoorBlock OAK_DOOR = new DoorBlock("oak_door", BlockTags.f_13095_);
}
