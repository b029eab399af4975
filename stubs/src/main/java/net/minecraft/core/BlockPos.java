// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
	public static BlockPos containing(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	// getX
	public int m_123341_() {
		return x;
	}

	// getY
	public int m_123342_() {
		return y;
	}

	// getZ
	public int m_123343_() {
		return z;
	}

	public BlockPos above() {
		return above(1);
	}

	public BlockPos above(int n) {
		return new BlockPos(x, y + n, z);
	}

	public BlockPos below() {
		return above(-1);
	}

	// above
	public BlockPos m_7494_() {
		return above(1);
	}

	// above(n)
	public BlockPos m_6630_(int n) {
		return above(n);
	}

	// below
	public BlockPos m_7495_() {
		return above(-1);
	}

	// offset
	public BlockPos m_7918_(int dx, int dy, int dz) {
		return new BlockPos(x + dx, y + dy, z + dz);
	}
}
