// Stand-in for Minecraft's GuiGraphics: prints each fill, blit, item and text as a line instead of drawing.
package net.minecraft.client.gui;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class GuiGraphics {
    public void m_280218_(ResourceLocation tex, int x, int y, int u, int v, int w, int h) {
        System.out.printf("blit %s at %d,%d from %d,%d size %dx%d%n", tex, x, y, u, v, w, h);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d,%d to %d,%d #%08X%n", x1, y1, x2, y2, color);
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        System.out.printf("text \"%s\" at %d,%d #%08X%n", text, x, y, color);
        return x + text.length() * 6;
    }

    public void m_280480_(ItemStack stack, int x, int y) { System.out.printf("item %s at %d,%d%n", stack, x, y); }
}
