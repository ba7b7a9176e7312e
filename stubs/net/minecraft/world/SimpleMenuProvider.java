// Stand-in for Minecraft's SimpleMenuProvider.
package net.minecraft.world;

import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class SimpleMenuProvider implements MenuProvider {
    private final MenuConstructor menu;
    private final Component title;

    public SimpleMenuProvider(MenuConstructor menu, Component title) { this.menu = menu; this.title = title; }

    @Override public Component m_5446_() { return title; }

    @Override public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) { return menu.m_7208_(id, inv, player); }
}
