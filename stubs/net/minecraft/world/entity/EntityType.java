// Stand-in for Minecraft's EntityType: a factory for one kind of entity.
package net.minecraft.world.entity;

import net.minecraft.world.level.*;

public class EntityType<T extends Entity> {
    private final EntityFactory<T> factory;

    private EntityType(EntityFactory<T> factory) { this.factory = factory; }

    public T m_20615_(Level level) { return factory.m_20721_(this, level); }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        /**
         * Size, tracking range and update interval are dropped here, while Minecraft's builder
         * keeps them in the type.
         */
        public Builder<T> m_20699_(float width, float height) { return this; }
        public Builder<T> m_20702_(int range) { return this; }
        public Builder<T> m_20717_(int interval) { return this; }
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory); }
    }
}
