// Stand-in for Minecraft's Blocks: air, what an unset position holds.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block();
}
