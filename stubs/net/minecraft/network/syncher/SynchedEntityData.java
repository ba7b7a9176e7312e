// Stand-in for Minecraft's SynchedEntityData: the values a client sees (client and server share them here).
package net.minecraft.network.syncher;

import java.util.*;
import net.minecraft.world.entity.*;

public class SynchedEntityData {
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> kind) {
        return new EntityDataAccessor<>();
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) { values.put(key, value); }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) { return (T) values.get(key); }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { values.put(key, value); }
}
