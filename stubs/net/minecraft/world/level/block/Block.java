// Stand-in for Minecraft's Block: one default state and its item.
package net.minecraft.world.level.block;

import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class Block implements ItemLike {
    private final BlockState state = new BlockState(this);

    public BlockState m_49966_() { return state; }

    @Override public Item m_5456_() { return Item.f_41373_.get(this); }
}
