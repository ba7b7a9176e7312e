/*
 * Draws the companion's inventory screen as a 26-pixel equipment column with the vanilla
 * chest-and-inventory texture shifted to its right. The background pass draws seven framed
 * equipment slots and puts letter labels in the empty ones. It then adds a health and food readout
 * taken from the client-side bot, which it finds by the entity id the menu carries. The render
 * override draws one pass beneath the vanilla container drawing and one on top of it.
 */
package com.melredor.companion.client;

import com.melredor.companion.entity.CompanionEntity;
import com.melredor.companion.menu.CompanionInventoryMenu;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CompanionInventoryScreen extends AbstractContainerScreen<CompanionInventoryMenu> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("minecraft", "textures/gui/container/generic_54.png");

    /**
     * Both arrays are indexed by menu slots 0 to 6 and must keep seven entries to match the loops
     * in the background pass.
     */
    private static final String[] EQUIP_LABELS = { "H", "C2", "C", "L", "B", "O", "M" };
    private static final int[] EQUIP_COLORS = {
            0xFFFFD700,  // gold
            0xFFB87333,  // copper
            0xFFB87333,  // copper
            0xFF4169E1,  // royal blue
            0xFF8B4513,  // brown
            0xFFAAAAAA,  // gray
            0xFF7EC850,  // green
    };

    private static final ResourceLocation ICONS =
            new ResourceLocation("minecraft", "textures/gui/icons.png");

    public CompanionInventoryScreen(CompanionInventoryMenu menu, Inventory playerInventory,
                                    Component title) {
        // The passed title is ignored, and a new one is built from the bot's name.
        super(menu, playerInventory, Component.m_237113_(
                menu.getBotName() + "'s Inventory"));
        this.f_97726_ = 204;
        this.f_97727_ = 168;
        this.f_97731_ = this.f_97727_ - 94;
        // 36 is the 28-pixel shift of the texture plus an 8-pixel inset, and the line above sets
        // 168 - 94 = 74.
        this.f_97730_ = 36;
        this.f_97728_ = 36;
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        int mx = x + 28;

        // Container slots (3 rows of 9)
        graphics.m_280218_(TEXTURE, mx, y, 0, 0, 176, 71);

        // Player inventory + hotbar
        graphics.m_280218_(TEXTURE, mx, y + 54 + 17, 0, 126, 176, 96);

        // Equipment column background
        int eqWidth = 26;
        // The two texture pieces stack to 71 + 96 = 167 pixels. The column is filled over the full
        // 168-pixel height before its one-pixel top, left and right edges are drawn.
        graphics.m_280509_(x, y, x + eqWidth, y + this.f_97727_, 0xFF2A2A2A);
        graphics.m_280509_(x, y, x + eqWidth, y + 1, 0xFF555555);
        graphics.m_280509_(x, y, x + 1, y + this.f_97727_, 0xFF555555);
        graphics.m_280509_(x + eqWidth - 1, y, x + eqWidth, y + this.f_97727_, 0xFF555555);

        // Draw equipment slot frames
        for (int i = 0; i < 7; i++) {
            int sx = x + 4;
            // Slot 0 starts at y + 17 and slot 6 at y + 137, ending at y + 155. The 20-pixel step
            // leaves a 2-pixel gap between the 18-pixel frames.
            int sy = y + 18 + i * 20 - 1;
            graphics.m_280509_(sx, sy, sx + 18, sy + 18, 0xFF373737);
            // Per-slot colored border
            int color = EQUIP_COLORS[i];
            graphics.m_280509_(sx, sy, sx + 18, sy + 1, color);
            graphics.m_280509_(sx, sy + 17, sx + 18, sy + 18, color);
            graphics.m_280509_(sx, sy, sx + 1, sy + 18, color);
            graphics.m_280509_(sx + 17, sy, sx + 18, sy + 18, color);
        }

        // Labels for empty equipment slots
        for (int i = 0; i < 7; i++) {
            int sx = x + 4;
            int sy = y + 18 + i * 20 - 1;
            // A label is drawn only when menu slot i holds no item.
            if (!this.f_97732_.m_38853_(i).m_6657_()) {
                graphics.m_280056_(this.f_96547_, EQUIP_LABELS[i], sx + 5, sy + 5, EQUIP_COLORS[i], false);
            }
        }

        // Bot HP + hunger readout along the top of the container area
        if (this.f_96541_ != null && this.f_96541_.f_91073_ != null
                && this.f_96541_.f_91073_.m_6815_(this.f_97732_.getEntityId()) instanceof CompanionEntity bot) {
            // Health rounds up and max health truncates, so 7.2 of 20.0 shows as 8/20. Food is
            // always shown against a fixed 20.
            int health = (int) Math.ceil(bot.m_21223_());
            int maxHp = (int) bot.m_21233_();
            int food = bot.getFoodLevel();
            int hy = y + 5;

            // The hearts readout starts 88 pixels into the texture and the food readout starts at
            // 130. Each icon is 9 pixels square, with its text 11 pixels to the right.
            int heartX = mx + 88;
            RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
            graphics.m_280218_(ICONS, heartX, hy, 52, 0, 9, 9);
            graphics.m_280056_(this.f_96547_, health + "/" + maxHp,
                    heartX + 11, hy + 1, 0xFFFF5555, true);

            int foodX = mx + 130;
            graphics.m_280218_(ICONS, foodX, hy, 52, 27, 9, 9);
            graphics.m_280056_(this.f_96547_, food + "/20",
                    foodX + 11, hy + 1, 0xFFFFC04D, true);
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // The call before super draws beneath the container and the one after draws over it, so
        // reordering these calls hides one layer under another.
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        this.m_280072_(graphics, mouseX, mouseY);
    }
}
