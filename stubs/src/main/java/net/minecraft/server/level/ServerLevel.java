// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.level.ChunkEvent;

public class ServerLevel extends Level {
	/** Chunks saved when unloaded ("the disk"); a level opened again over the same maps sees them. */
	public final Map<Long, ChunkAccess> savedChunks;
	private final DimensionDataStorage dataStorage;
	private long gameTime, dayTime;

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		this(server, dimension, new HashMap<>(), new HashMap<>());
	}

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, Map<Long, ChunkAccess> savedChunks, Map<String, CompoundTag> savedData) {
		super(server, dimension, new HashMap<>());
		this.savedChunks = savedChunks;
		this.dataStorage = new DimensionDataStorage(savedData);
	}

	@Override
	public boolean m_5776_() {
		return false;
	}

	/** Loads a chunk from the disk or makes a new one, and posts ChunkEvent.Load for it. */
	@Override
	public ChunkAccess getChunk(int x, int z) {
		long key = ChunkPos.m_45589_(x, z);
		ChunkAccess chunk = chunks.get(key);
		if (chunk == null) {
			chunk = savedChunks.containsKey(key) ? savedChunks.get(key) : new ChunkAccess(new ChunkPos(x, z), m_9598_().m_175515_(Registries.f_256952_).m_246971_(Biomes.PLAINS), getMinBuildHeight(), getMaxBuildHeight());
			chunks.put(key, chunk);
			MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(this, chunk));
		}
		return chunk;
	}

	public void unloadChunk(int x, int z) {
		ChunkAccess chunk = chunks.remove(ChunkPos.m_45589_(x, z));
		if (chunk != null)
			savedChunks.put(ChunkPos.m_45589_(x, z), chunk);
	}

	/** Saves the dirty saved data and every loaded chunk, and unloads the chunks. */
	public void save() {
		dataStorage.save();
		for (long key : new ArrayList<>(chunks.keySet()))
			unloadChunk((int) key, (int) (key >> 32));
	}

	// getDataStorage
	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}

	@Override
	public long getGameTime() {
		return gameTime;
	}

	@Override
	public long getDayTime() {
		return dayTime;
	}

	public void setDayTime(long time) {
		dayTime = time;
	}

	@Override
	public boolean addFreshEntity(Entity entity) {
		entity.setLevel(this);
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)))
			return false;
		entities.add(entity);
		server.log("joined: " + entity + " at " + entity.position());
		return true;
	}

	/** One server tick: the clock, then every entity, between LevelTickEvent START and END. */
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
		gameTime++;
		dayTime++;
		for (Entity entity : new ArrayList<>(entities)) {
			if (entity.isRemoved())
				continue;
			entity.m_8119_();
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
	}
}
