// Stand-in for Minecraft 1.20.1's ResourceKey: the id of a registry, a dimension or a registered value.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation m_135782_) {}
