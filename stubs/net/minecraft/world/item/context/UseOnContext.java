// Stand-in for Minecraft's UseOnContext: a player using its held item on a block.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class UseOnContext {
    private final Player player;
    private final BlockPos pos;

    public UseOnContext(Player player, BlockPos pos) { this.player = player; this.pos = pos; }

    public Level m_43725_() { return player.m_9236_(); }
    public BlockPos m_8083_() { return pos; }
    public Player m_43723_() { return player; }
    public ItemStack m_43722_() { return player.m_21205_(); }
}
