// Stand-in for Minecraft's BlockItem: the item of a block.
package net.minecraft.world.item;

import net.minecraft.world.level.block.*;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties p) {
        super(p);
        this.block = block;
        f_41373_.put(block, this);
    }

    public Block m_40614_() { return block; }
}
