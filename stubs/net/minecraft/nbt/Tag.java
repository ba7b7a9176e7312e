// Stand-in for Minecraft 1.20.1's Tag: a saved NBT value.
package net.minecraft.nbt;

public interface Tag {}
