// Stand-in for Forge's ForgeRegistries: the registries the mod and the launcher fill.
package net.minecraftforge.registries;

import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

/**
 * These registries start empty, unlike Forge's, which already hold the vanilla entries.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>(new ResourceKey<>(new ResourceLocation("item")));
    public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>(new ResourceKey<>(new ResourceLocation("block")));
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>(new ResourceKey<>(new ResourceLocation("entity_type")));
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new IForgeRegistry<>(new ResourceKey<>(new ResourceLocation("menu")));
}
