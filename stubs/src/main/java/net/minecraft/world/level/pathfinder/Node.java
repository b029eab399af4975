// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.level.pathfinder;

public class Node {
	// x, y, z
	public final int f_77271_, f_77272_, f_77273_;

	public Node(int x, int y, int z) {
		f_77271_ = x;
		f_77272_ = y;
		f_77273_ = z;
	}
}
