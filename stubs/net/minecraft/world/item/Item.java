// Stand-in for Minecraft's Item: stack size, food, use on a block and tooltip.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.food.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.common.extensions.*;
import net.minecraftforge.registries.*;

public class Item implements ItemLike, IForgeItem {
    public static final Map<Block, Item> f_41373_ = new HashMap<>();
    private final Properties properties;

    public Item(Properties properties) { this.properties = properties; }

    @Override public Item m_5456_() { return this; }
    public ItemStack m_7968_() { return new ItemStack(this); }
    public InteractionResult m_6225_(UseOnContext ctx) { return InteractionResult.PASS; }
    public void m_7373_(ItemStack stack, Level level, List<Component> tips, TooltipFlag flag) {}
    public boolean m_41472_() { return properties.food != null; }
    public FoodProperties m_41473_() { return properties.food; }
    public int m_41459_() { return properties.max; }
    public String m_5524_() { return "item." + ForgeRegistries.ITEMS.getKey(this).toString().replace(':', '.'); }

    /**
     * Keeps only stack size and food; Minecraft's Properties also hold durability, rarity and
     * more.
     */
    public static class Properties {
        int max = 64;
        FoodProperties food;

        public Properties m_41487_(int max) { this.max = max; return this; }
        public Properties m_41489_(FoodProperties food) { this.food = food; return this; }
    }
}
