// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkAccess;

/** The client's view of a server level: the same blocks and time, on the client side. */
public class ClientLevel extends Level {
	public final ServerLevel serverLevel;

	public ClientLevel(ServerLevel serverLevel) {
		super(serverLevel.m_7654_(), serverLevel.dimension(), null);
		this.serverLevel = serverLevel;
	}

	@Override
	public boolean m_5776_() {
		return true;
	}

	@Override
	public ChunkAccess getChunk(int x, int z) {
		return serverLevel.getChunk(x, z);
	}

	@Override
	public boolean m_46749_(net.minecraft.core.BlockPos pos) {
		return serverLevel.m_46749_(pos);
	}

	@Override
	public long getGameTime() {
		return serverLevel.getGameTime();
	}

	@Override
	public long getDayTime() {
		return serverLevel.getDayTime();
	}
}
