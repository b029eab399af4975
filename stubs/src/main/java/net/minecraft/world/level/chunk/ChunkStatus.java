// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.level.chunk;

public class ChunkStatus {
	// EMPTY, FULL
	public static final ChunkStatus EMPTY = new ChunkStatus(0), f_62326_ = new ChunkStatus(1);
	private final int index;

	private ChunkStatus(int index) {
		this.index = index;
	}

	// isOrAfter
	public boolean m_62427_(ChunkStatus other) {
		return index >= other.index;
	}
}
