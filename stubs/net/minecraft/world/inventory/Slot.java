// Stand-in for Minecraft's Slot: one menu slot over a container slot.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Slot {
    public final Container f_40218_;
    private final int slot;
    public final int f_40220_, f_40221_;

    public Slot(Container container, int slot, int x, int y) {
        f_40218_ = container; this.slot = slot; f_40220_ = x; f_40221_ = y;
    }

    public boolean m_5857_(ItemStack stack) { return true; }
    public int m_6641_() { return f_40218_.m_6893_(); }
    public boolean m_6657_() { return !m_7993_().m_41619_(); }
    public ItemStack m_7993_() { return f_40218_.m_8020_(slot); }
    public void m_5852_(ItemStack stack) { f_40218_.m_6836_(slot, stack); m_6654_(); }
    public void m_6654_() { f_40218_.m_6596_(); }

    /** Puts as much of the stack here as the slot's rule and size allow; returns the rest. */
    public ItemStack m_150659_(ItemStack stack) {
        ItemStack here = m_7993_();
        if (stack.m_41619_() || !m_5857_(stack) || !here.m_41619_() && !ItemStack.m_150942_(here, stack)) return stack;
        int n = Math.min(stack.m_41613_(), Math.min(m_6641_(), stack.m_41741_()) - here.m_41613_());
        if (n > 0) {
            ItemStack moved = stack.m_41620_(n);
            moved.m_41769_(here.m_41613_());
            m_5852_(moved);
        }
        return stack;
    }
}
