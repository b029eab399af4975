// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** An entity's value of one attribute: a base value changed by its modifiers. */
public class AttributeInstance {
	private double base;
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

	public AttributeInstance(double base) {
		this.base = base;
	}

	// setBaseValue
	public void m_22100_(double value) {
		base = value;
	}

	// getModifier
	public AttributeModifier m_22111_(UUID id) {
		return modifiers.get(id);
	}

	// addTransientModifier
	public void m_22118_(AttributeModifier modifier) {
		if (modifiers.putIfAbsent(modifier.id(), modifier) != null)
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
	}

	// removeModifier
	public void m_22120_(UUID id) {
		modifiers.remove(id);
	}

	// getValue: base plus additions, times (1 + the base multipliers), times (1 + each total multiplier)
	public double m_22135_() {
		double value = base, multiplyBase = 0;
		for (AttributeModifier m : modifiers.values()) {
			if (m.operation() == AttributeModifier.Operation.ADDITION)
				value += m.amount();
			else if (m.operation() == AttributeModifier.Operation.MULTIPLY_BASE)
				multiplyBase += m.amount();
		}
		value *= 1 + multiplyBase;
		for (AttributeModifier m : modifiers.values())
			if (m.operation() == AttributeModifier.Operation.MULTIPLY_TOTAL)
				value *= 1 + m.amount();
		return value;
	}
}
