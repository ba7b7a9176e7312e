// Stand-in for the backpack mod's BackpackContainer: the open backpack, found through its context.
package net.p3pp3rf1y.sophisticatedbackpacks.common.gui;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public class BackpackContainer extends AbstractContainerMenu {
    private final ItemStack backpack;

    public BackpackContainer(int windowId, Player player, BackpackContext context) {
        super(null, windowId);
        backpack = context.getBackpack(player);
        if (backpack.m_41619_()) throw new IllegalStateException("No backpack found for the context");
    }

    /**
     * Shift-clicking always moves nothing here, unlike the mod's container, which moves the stack.
     */
    @Override public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }

    @Override public boolean m_6875_(Player player) { return !backpack.m_41619_(); }

    @Override public String toString() { return "backpack container holding " + backpack; }
}
