// Stand-in for Forge's IForgeRegistry: values by id and ids by value.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.*;

public class IForgeRegistry<V> {
    /** Every registry by its key, for registers created from a key. */
    public static final Map<ResourceKey<?>, IForgeRegistry<?>> BY_KEY = new HashMap<>();
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    IForgeRegistry(ResourceKey<?> key) { BY_KEY.put(key, this); }

    public void register(ResourceLocation id, V value) {
        values.put(id, value);
        keys.put(value, id);
    }

    public V getValue(ResourceLocation id) { return values.get(id); }
    public ResourceLocation getKey(V value) { return keys.get(value); }
    public Collection<V> getValues() { return values.values(); }
}
