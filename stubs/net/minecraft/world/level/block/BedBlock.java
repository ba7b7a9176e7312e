// Stand-in for Minecraft 1.20.1's BedBlock (one block, no head and foot).
package net.minecraft.world.level.block;

public class BedBlock extends Block {}
