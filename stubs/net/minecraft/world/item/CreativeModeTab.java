// Stand-in for Minecraft's CreativeModeTab: a title, an icon and the items it shows.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;

public class CreativeModeTab {
    private final Builder b;

    private CreativeModeTab(Builder b) { this.b = b; }

    public static Builder builder() { return new Builder(); }

    public Component m_40786_() { return b.title; }

    /**
     * Runs the generator again on each call, with null parameters; Minecraft returns the items its
     * last content build produced.
     */
    public List<ItemStack> m_260957_() {
        List<ItemStack> items = new ArrayList<>();
        b.items.m_257865_(null, i -> items.add(new ItemStack(i)));
        return items;
    }

    public interface DisplayItemsGenerator { void m_257865_(Object params, Output output); }

    public interface Output { void m_246326_(ItemLike item); }

    public static class Builder {
        private Component title;
        private Supplier<ItemStack> icon;
        private DisplayItemsGenerator items;

        public Builder m_257941_(Component c) { title = c; return this; }
        public Builder m_257737_(Supplier<ItemStack> s) { icon = s; return this; }
        public Builder m_257501_(DisplayItemsGenerator g) { items = g; return this; }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }
}
