// Stand-in for Minecraft's AbstractContainerScreen: background, then the items in the slots, then the labels.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176, f_97727_ = 166, f_97728_ = 8, f_97729_ = 6, f_97730_ = 8, f_97731_ = 72;
    protected final T f_97732_;

    public AbstractContainerScreen(T menu, Inventory inv, Component title) {
        super(title);
        f_97732_ = menu;
    }

    public T m_6262_() { return f_97732_; }

    protected abstract void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY);

    @Override public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        int x = (f_96543_ - f_97726_) / 2, y = (f_96544_ - f_97727_) / 2;
        m_7286_(g, partialTick, mouseX, mouseY);
        for (Slot s : f_97732_.f_38839_) if (s.m_6657_()) g.m_280480_(s.m_7993_(), x + s.f_40220_, y + s.f_40221_);
        // Only the title is drawn. Vanilla also draws the player inventory label.
        g.m_280056_(f_96547_, f_96539_.getString(), x + f_97728_, y + f_97729_, 0x404040, false);
    }

    /**
     * Draws no tooltip.
     */
    protected void m_280072_(GuiGraphics g, int mouseX, int mouseY) {}
}
