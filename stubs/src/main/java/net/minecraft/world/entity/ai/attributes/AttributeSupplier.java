// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

/** The base attribute values an entity type's entities start with. */
public class AttributeSupplier {
	private final Map<Attribute, Double> values;

	private AttributeSupplier(Map<Attribute, Double> values) {
		this.values = Map.copyOf(values);
	}

	public Map<Attribute, AttributeInstance> createInstances() {
		Map<Attribute, AttributeInstance> instances = new HashMap<>();
		values.forEach((attribute, base) -> instances.put(attribute, new AttributeInstance(base)));
		return instances;
	}

	public static class Builder {
		private final Map<Attribute, Double> values = new HashMap<>();

		// add
		public Builder m_22268_(Attribute attribute, double value) {
			values.put(attribute, value);
			return this;
		}

		// build
		public AttributeSupplier m_22265_() {
			return new AttributeSupplier(values);
		}
	}
}
