// Stand-in for Minecraft's AbstractContainerMenu: slots and the shift-click move rule.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final int f_38840_;
    private final MenuType<?> type;

    protected AbstractContainerMenu(MenuType<?> type, int id) { this.type = type; f_38840_ = id; }

    /**
     * A null type is returned as it is here; Minecraft throws UnsupportedOperationException
     * instead.
     */
    public MenuType<?> m_6772_() { return type; }

    protected Slot m_38897_(Slot slot) { f_38839_.add(slot); return slot; }

    public Slot m_38853_(int i) { return f_38839_.get(i); }

    protected static void m_38869_(Container c, int size) {
        if (c.m_6643_() < size) throw new IllegalArgumentException("Container size " + c.m_6643_() + " is smaller than expected " + size);
    }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    /** Merges the stack into matching stacks of slots start..end-1, then into the first empty slot that takes it. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        // The merge pass here runs for every stack, while Minecraft merges only stackable ones.
        for (int pass = 0; pass < 2; pass++)
            for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
                ItemStack here = slot.m_7993_();
                int max = Math.min(slot.m_6641_(), stack.m_41741_());
                if (pass == 0 && !here.m_41619_() && ItemStack.m_150942_(here, stack) && here.m_41613_() < max) {
                    int n = Math.min(stack.m_41613_(), max - here.m_41613_());
                    here.m_41769_(n);
                    stack.m_41774_(n);
                    slot.m_6654_();
                    moved = true;
                } else if (pass == 1 && here.m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.m_41620_(max));
                    return true;
                }
            }
        return moved;
    }
}
