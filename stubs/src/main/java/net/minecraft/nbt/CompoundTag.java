// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag implements Tag {
	private final Map<String, Object> values = new HashMap<>();

	// contains
	public boolean m_128441_(String key) {
		return values.containsKey(key);
	}

	private <T> T get(String key, T fallback) {
		Object v = values.get(key);
		// A value counts only if it has the fallback's class, so an int read by getLong or
		// getBoolean gives the fallback; Minecraft converts between numeric tags.
		return fallback.getClass().isInstance(v) ? (T) fallback.getClass().cast(v) : fallback;
	}

	// put
	public void m_128365_(String key, Tag tag) {
		values.put(key, tag);
	}

	// putBoolean
	public void m_128379_(String key, boolean v) {
		values.put(key, v);
	}

	// putInt
	public void m_128405_(String key, int v) {
		values.put(key, v);
	}

	// putLong
	public void m_128356_(String key, long v) {
		values.put(key, v);
	}

	// putLongArray
	public void m_128388_(String key, long[] v) {
		values.put(key, v.clone());
	}

	public void putString(String key, String v) {
		values.put(key, v);
	}

	// getBoolean
	public boolean m_128471_(String key) {
		return get(key, false);
	}

	// getInt
	public int m_128451_(String key) {
		return get(key, 0);
	}

	// getLong
	public long m_128454_(String key) {
		return get(key, 0L);
	}

	// getLongArray
	public long[] m_128467_(String key) {
		return get(key, new long[0]).clone();
	}

	public String getString(String key) {
		return get(key, "");
	}

	public CompoundTag getCompound(String key) {
		return get(key, new CompoundTag());
	}
}
