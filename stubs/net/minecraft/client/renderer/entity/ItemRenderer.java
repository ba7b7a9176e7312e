// Stand-in for Minecraft's ItemRenderer: the armour buffer (a glint is not drawn).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;

public class ItemRenderer {
    public static VertexConsumer m_115184_(MultiBufferSource buffers, RenderType type, boolean unused, boolean glint) {
        return buffers.m_6299_(type);
    }
}
