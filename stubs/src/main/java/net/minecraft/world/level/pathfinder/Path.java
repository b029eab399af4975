// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.level.pathfinder;

import java.util.List;

public class Path {
	private final List<Node> nodes;

	public Path(List<Node> nodes) {
		this.nodes = nodes;
	}

	// getNode
	public Node m_77375_(int index) {
		return nodes.get(index);
	}

	// getNodeCount
	public int m_77398_() {
		return nodes.size();
	}
}
