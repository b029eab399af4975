// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

/** A world: chunks of block states loaded by position, entities, and the clock. */
public abstract class Level implements LevelAccessor {
	// OVERWORLD
	public static final ResourceKey<Level> f_46428_ = ResourceKey.create(ResourceKey.createRegistryKey(new ResourceLocation("dimension")), new ResourceLocation("overworld"));
	public static final ResourceKey<Level> OVERWORLD = f_46428_;
	public static final ResourceKey<Level> NETHER = ResourceKey.create(ResourceKey.createRegistryKey(new ResourceLocation("dimension")), new ResourceLocation("the_nether"));
	protected final MinecraftServer server;
	private final ResourceKey<Level> dimension;
	/** The chunks loaded now, by ChunkPos.m_45589_. */
	protected final Map<Long, ChunkAccess> chunks;
	public final List<Entity> entities = new ArrayList<>();
	public final RandomSource random = RandomSource.create();
	private final DamageSources damageSources = new DamageSources();

	protected Level(MinecraftServer server, ResourceKey<Level> dimension, Map<Long, ChunkAccess> chunks) {
		this.server = server;
		this.dimension = dimension;
		this.chunks = chunks;
	}

	/** The chunk at chunk coordinates, loaded on demand. */
	public abstract ChunkAccess getChunk(int x, int z);

	public abstract long getGameTime();

	public abstract long getDayTime();

	public boolean isClientSide() {
		return m_5776_();
	}

	// getDayTime
	public long m_46468_() {
		return getDayTime();
	}

	// isDay
	public boolean m_46461_() {
		// Judges by the clock alone, so the nether has day here; Minecraft uses sky darkness and
		// never calls fixed-time dimensions such as the nether day.
		long time = Math.floorMod(getDayTime(), 24000L);
		return time < 13000 || time >= 23000;
	}

	public ResourceKey<Level> dimension() {
		return dimension;
	}

	// dimension
	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	@Override
	public RegistryAccess m_9598_() {
		return server.registryAccess;
	}

	// getServer
	public MinecraftServer m_7654_() {
		return server;
	}

	public RandomSource getRandom() {
		return random;
	}

	// getRandom
	public RandomSource m_213780_() {
		return random;
	}

	public DamageSources damageSources() {
		return damageSources;
	}

	/** The nether's blocks stand from Y 0 to 255, the other dimensions' from -64 to 319. */
	public int getMinBuildHeight() {
		// Every other dimension, the end included, gets the overworld's range here; in Minecraft
		// the end spans 0 to 255.
		return dimension == NETHER ? 0 : -64;
	}

	public int getMaxBuildHeight() {
		return dimension == NETHER ? 256 : 320;
	}

	private boolean outside(BlockPos pos) {
		return pos.getY() < getMinBuildHeight() || pos.getY() >= getMaxBuildHeight();
	}

	public BlockState getBlockState(BlockPos pos) {
		// Outside that range this gives plain air; Minecraft gives void air.
		return outside(pos) ? Blocks.f_50016_.m_49966_() : getChunk(pos.getX() >> 4, pos.getZ() >> 4).m_8055_(pos);
	}

	// getBlockState
	public BlockState m_8055_(BlockPos pos) {
		return getBlockState(pos);
	}

	public FluidState getFluidState(BlockPos pos) {
		return getBlockState(pos).getFluidState();
	}

	// setBlock: places the state, and the block entity its block has
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		// The flags are ignored: no neighbour updates, client sync or light changes follow, unlike
		// Minecraft.
		if (outside(pos))
			return false;
		ChunkAccess chunk = getChunk(pos.getX() >> 4, pos.getZ() >> 4);
		BlockState old = chunk.setBlockState(pos, state);
		if (old.getBlock() != state.getBlock()) {
			chunk.blockEntities.remove(pos);
			BlockEntity blockEntity = state.getBlock().newBlockEntity(pos, state);
			if (blockEntity != null)
				chunk.blockEntities.put(pos, blockEntity);
		}
		return true;
	}

	// getBlockEntity
	public BlockEntity m_7702_(BlockPos pos) {
		return outside(pos) ? null : getChunk(pos.getX() >> 4, pos.getZ() >> 4).blockEntities.get(pos);
	}

	// isLoaded
	public boolean m_46749_(BlockPos pos) {
		return !outside(pos) && chunks.containsKey(ChunkPos.m_45589_(pos.getX() >> 4, pos.getZ() >> 4));
	}

	// getHeight
	public int m_6924_(Heightmap.Types type, int x, int z) {
		return getChunk(x >> 4, z >> 4).getHeight(type, x, z);
	}

	// canSeeSky: nothing that blocks motion stands above
	public boolean m_45527_(BlockPos pos) {
		return pos.getY() >= m_6924_(Heightmap.Types.MOTION_BLOCKING, pos.getX(), pos.getZ());
	}

	// playSound
	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		server.playSound(sound, pos, source, volume);
	}

	/** Adds an entity unless a listener of EntityJoinLevelEvent cancels its joining. */
	public boolean addFreshEntity(Entity entity) {
		return false;
	}

	// addFreshEntity
	public boolean m_7967_(Entity entity) {
		return addFreshEntity(entity);
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity e : entities)
			if (type.isInstance(e) && e.isAlive() && e.getBoundingBox().intersects(box) && filter.test(type.cast(e)))
				found.add(type.cast(e));
		return found;
	}

	// getEntitiesOfClass
	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
		return getEntitiesOfClass(type, box, e -> true);
	}

	// getNearestPlayer: within the distance, spectators left out
	public Player m_45930_(Entity from, double distance) {
		// A negative distance finds nobody here, whereas Minecraft treats it as no limit.
		return entities.stream().filter(e -> e instanceof Player p && !p.m_5833_() && e.isAlive() && e.distanceTo(from) <= distance)
				.map(Player.class::cast).min(Comparator.comparingDouble(from::distanceTo)).orElse(null);
	}
}
