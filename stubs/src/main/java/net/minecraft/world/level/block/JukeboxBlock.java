// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Concrete and argument-free here; Minecraft's JukeboxBlock takes block properties and extends
 * BaseEntityBlock.
 */
public class JukeboxBlock extends Block {
	// HAS_RECORD
	public static final BooleanProperty f_54254_ = BooleanProperty.create("has_record");

	public JukeboxBlock() {
		super("jukebox", FULL | OCCLUDES);
	}

	@Override
	protected Map<Property<?>, Comparable<?>> defaultValues() {
		return Map.of(f_54254_, false);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new JukeboxBlockEntity(pos, state);
	}
}
