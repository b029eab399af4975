// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.level;

public class ChunkPos {
	// x, z
	public final int f_45578_, f_45579_;

	public ChunkPos(int x, int z) {
		this.f_45578_ = x;
		this.f_45579_ = z;
	}

	// asLong
	public static long m_45589_(int x, int z) {
		return x & 0xFFFFFFFFL | (z & 0xFFFFFFFFL) << 32;
	}

	// getMinBlockX
	public int m_45604_() {
		return f_45578_ << 4;
	}

	// getMinBlockZ
	public int m_45605_() {
		return f_45579_ << 4;
	}
}
