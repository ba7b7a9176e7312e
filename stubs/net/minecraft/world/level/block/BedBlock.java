// Stand-in for Minecraft's BedBlock (one block, no head and foot).
package net.minecraft.world.level.block;

public class BedBlock extends Block {}
