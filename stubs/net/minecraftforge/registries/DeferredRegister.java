// Stand-in for Forge's DeferredRegister: entries are created and registered when the mod bus fires RegisterEvent.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String namespace;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(IForgeRegistry<T> registry, String namespace) { this.registry = registry; this.namespace = namespace; }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String namespace) {
        return new DeferredRegister<>(registry, namespace);
    }

    @SuppressWarnings("unchecked")
    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String namespace) {
        IForgeRegistry<?> registry = IForgeRegistry.BY_KEY.get(key);
        return new DeferredRegister<>((IForgeRegistry<T>) (registry != null ? registry : new IForgeRegistry<>(key)), namespace);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        // Duplicate names and calls made after registration are not rejected here, while Forge
        // throws for both.
        RegistryObject<I> o = new RegistryObject<>(new ResourceLocation(namespace, name));
        entries.put((RegistryObject<T>) o, sup);
        return o;
    }

    public void register(IEventBus bus) { bus.register(this); }

    @SubscribeEvent
    public void onRegister(RegisterEvent event) {
        // Every entry is filled on any RegisterEvent, because the event's registry key is not
        // checked as it is in Forge.
        entries.forEach((o, sup) -> {
            o.value = sup.get();
            registry.register(o.getId(), o.value);
        });
    }
}
