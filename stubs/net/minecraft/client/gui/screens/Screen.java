// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public abstract class Screen {
    protected final Component f_96539_;
    public int f_96543_, f_96544_;
    protected Minecraft f_96541_;
    protected Font f_96547_;

    protected Screen(Component title) { f_96539_ = title; }

    /**
     * Only stores the client and size, while vanilla also runs the screen's own init().
     */
    public void m_6575_(Minecraft mc, int width, int height) {
        f_96541_ = mc;
        f_96547_ = new Font();
        f_96543_ = width;
        f_96544_ = height;
    }

    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {}

    public void m_280273_(GuiGraphics g) { g.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); }
}
