// Stand-in for Minecraft's ItemStack: an item, a count and an optional tag.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

public final class ItemStack {
    private static final Item AIR = new Item(new Item.Properties());
    public static final ItemStack f_41583_ = new ItemStack(AIR, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item.m_5456_(); this.count = count; }

    public boolean m_41619_() { return item == AIR || count <= 0; }
    public Item m_41720_() { return m_41619_() ? AIR : item; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int n) { count = n; }
    public void m_41769_(int n) { count += n; }
    public void m_41774_(int n) { count -= n; }
    public int m_41741_() { return item.m_41459_(); }
    public boolean m_41790_() { return false; }
    public Component m_41786_() { return Component.m_237115_(item.m_5524_()); }
    public CompoundTag m_41783_() { return tag; }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack c = new ItemStack(item, count);
        c.tag = tag == null ? null : tag.m_6426_();
        return c;
    }

    public ItemStack m_41620_(int n) {
        ItemStack part = m_41777_();
        part.count = Math.min(n, m_41613_());
        count -= part.count;
        return part;
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) {
        // An empty first stack never matches here, while Minecraft counts two empty stacks of the
        // same item as the same.
        return !a.m_41619_() && a.item == b.item && Objects.equals(a.tag, b.tag);
    }

    public CompoundTag m_41739_(CompoundTag t) {
        t.m_128359_("id", m_41619_() ? "minecraft:air" : ForgeRegistries.ITEMS.getKey(item).toString());
        // Count is written as an int here; Minecraft writes it as a byte.
        t.m_128405_("Count", count);
        if (tag != null) t.m_128365_("tag", tag);
        return t;
    }

    public static ItemStack m_41712_(CompoundTag t) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(t.m_128461_("id")));
        if (item == null) return f_41583_;
        ItemStack s = new ItemStack(item, t.m_128451_("Count"));
        if (t.m_128441_("tag")) s.tag = t.m_128469_("tag");
        return s;
    }

    @Override public String toString() {
        return m_41619_() ? "empty" : count + " " + ForgeRegistries.ITEMS.getKey(item).m_135815_();
    }
}
