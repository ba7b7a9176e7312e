// Stand-in for Forge's RegistryObject: the registered value, once registration has fired.
package net.minecraftforge.registries;

import net.minecraft.resources.*;

public class RegistryObject<T> {
    private final ResourceLocation id;
    T value;

    RegistryObject(ResourceLocation id) { this.id = id; }

    public ResourceLocation getId() { return id; }

    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + id);
        return value;
    }
}
