// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

/** A level's saved data by name, cached, over the saved tags ("the disk"). */
public class DimensionDataStorage {
	public final Map<String, CompoundTag> disk;
	private final Map<String, SavedData> cache = new HashMap<>();

	public DimensionDataStorage(Map<String, CompoundTag> disk) {
		this.disk = disk;
	}

	// computeIfAbsent
	@SuppressWarnings("unchecked")
	public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
		return (T) cache.computeIfAbsent(name, n -> disk.containsKey(n) ? load.apply(disk.get(n)) : create.get());
	}

	/** Writes each dirty record to its saved tag. */
	public void save() {
		cache.forEach((name, data) -> {
			if (data.isDirty()) {
				disk.put(name, data.m_7176_(new CompoundTag()));
				data.setDirty(false);
			}
		});
	}
}
