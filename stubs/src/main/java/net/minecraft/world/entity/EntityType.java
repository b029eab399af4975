// Part of a plain stand-in for Minecraft/Forge (stubs/).
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
	/**
	 * Creates a plain Monster, while Minecraft's zombie type creates a Zombie.
	 */
	public static final EntityType<Monster> ZOMBIE = Builder.<Monster>m_20704_(Monster::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_("zombie");
	public static final EntityType<Entity> PLAYER = Builder.<Entity>m_20704_((type, level) -> null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");
	private final EntityFactory<T> factory;
	public final MobCategory category;
	public final float width, height;
	public final boolean fireImmune;
	public final int trackingRange, updateInterval;
	public final BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory;
	/** The attributes given by EntityAttributeCreationEvent. */
	public AttributeSupplier attributes;

	private EntityType(Builder<T> b) {
		factory = b.factory;
		category = b.category;
		width = b.width;
		height = b.height;
		fireImmune = b.fireImmune;
		trackingRange = b.trackingRange;
		updateInterval = b.updateInterval;
		clientFactory = b.clientFactory;
	}

	// getKey
	public static ResourceLocation m_20613_(EntityType<?> type) {
		return ForgeRegistries.ENTITY_TYPES.getKey(type);
	}

	public T create(Level level) {
		return factory.create(this, level);
	}

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private final MobCategory category;
		private float width = 0.6F, height = 1.8F;
		private boolean fireImmune;
		private int trackingRange = 5, updateInterval = 3;
		private BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory;

		private Builder(EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
			this.category = category;
		}

		// of
		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory, category);
		}

		// sized
		public Builder<T> m_20699_(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		// fireImmune
		public Builder<T> m_20719_() {
			fireImmune = true;
			return this;
		}

		public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
			// Ignores the value; Forge's builder stores it to decide whether velocity is sent to
			// clients.
			return this;
		}

		public Builder<T> setTrackingRange(int range) {
			trackingRange = range;
			return this;
		}

		public Builder<T> setUpdateInterval(int interval) {
			updateInterval = interval;
			return this;
		}

		public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> factory) {
			clientFactory = factory;
			return this;
		}

		// build
		public EntityType<T> m_20712_(String id) {
			// Leaves the id unused, while Minecraft uses it to look up the type's data-fixer
			// schema.
			return new EntityType<>(this);
		}
	}
}
