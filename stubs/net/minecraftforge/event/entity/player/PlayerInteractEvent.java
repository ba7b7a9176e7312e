// Stand-in for Forge's PlayerInteractEvent: a right-click on a block.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class PlayerInteractEvent extends PlayerEvent {
    private final BlockPos pos;

    PlayerInteractEvent(Player player, BlockPos pos) { super(player); this.pos = pos; }

    public Level getLevel() { return getEntity().m_9236_(); }
    public BlockPos getPos() { return pos; }

    /**
     * Carries no hand or hit result and can't be cancelled, unlike Forge's.
     */
    public static class RightClickBlock extends PlayerInteractEvent {
        public RightClickBlock(Player player, BlockPos pos) { super(player, pos); }
    }
}
