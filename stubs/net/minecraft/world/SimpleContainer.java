// Stand-in for Minecraft's SimpleContainer: a fixed row of item slots.
package net.minecraft.world;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class SimpleContainer implements Container {
    private final ItemStack[] items;
    private final List<ContainerListener> listeners = new ArrayList<>();

    public SimpleContainer(int size) {
        items = new ItemStack[size];
        Arrays.fill(items, ItemStack.f_41583_);
    }

    public void m_19164_(ContainerListener l) { listeners.add(l); }

    @Override public int m_6643_() { return items.length; }
    @Override public boolean m_7983_() { return Arrays.stream(items).allMatch(ItemStack::m_41619_); }
    @Override public ItemStack m_8020_(int slot) { return items[slot]; }

    @Override public ItemStack m_7407_(int slot, int amount) {
        ItemStack taken = items[slot].m_41620_(amount);
        // Notifies listeners even when nothing was taken; Minecraft's SimpleContainer only does so
        // when the removed stack is non-empty.
        m_6596_();
        return taken;
    }

    @Override public ItemStack m_8016_(int slot) {
        ItemStack s = items[slot];
        items[slot] = ItemStack.f_41583_;
        return s;
    }

    /**
     * Stores the stack as given without trimming its count to the container's limit, unlike
     * Minecraft's SimpleContainer.setItem.
     */
    @Override public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; m_6596_(); }
    @Override public void m_6596_() { listeners.forEach(l -> l.m_5757_(this)); }
    @Override public boolean m_6542_(Player player) { return true; }
    @Override public void m_6211_() { Arrays.fill(items, ItemStack.f_41583_); m_6596_(); }

    public boolean m_19183_(ItemStack stack) {
        for (ItemStack s : items)
            if (s.m_41619_() || ItemStack.m_150942_(s, stack) && s.m_41613_() + stack.m_41613_() <= s.m_41741_()) return true;
        return false;
    }

    /** Merges into matching stacks, then fills empty slots; returns what did not fit. */
    public ItemStack m_19173_(ItemStack stack) {
        ItemStack rest = stack.m_41777_();
        for (int pass = 0; pass < 2; pass++)
            for (int i = 0; i < items.length && !rest.m_41619_(); i++) {
                if (pass == 1 && items[i].m_41619_()) items[i] = rest.m_41620_(rest.m_41741_());
                else if (pass == 0 && ItemStack.m_150942_(items[i], rest)) {
                    int n = Math.min(rest.m_41613_(), items[i].m_41741_() - items[i].m_41613_());
                    items[i].m_41769_(n);
                    rest.m_41774_(n);
                }
            }
        m_6596_();
        return rest;
    }

    public ListTag m_7927_() {
        ListTag list = new ListTag();
        for (ItemStack s : items) if (!s.m_41619_()) list.add(s.m_41739_(new net.minecraft.nbt.CompoundTag()));
        return list;
    }

    public void m_7797_(ListTag list) {
        Arrays.fill(items, ItemStack.f_41583_);
        for (int i = 0; i < list.size(); i++) m_19173_(ItemStack.m_41712_(list.m_128728_(i)));
    }
}
