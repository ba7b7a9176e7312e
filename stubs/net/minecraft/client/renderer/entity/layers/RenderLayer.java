// Stand-in for Minecraft's RenderLayer.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;

public abstract class RenderLayer<T extends Entity, M> {
    private final RenderLayerParent<T, M> parent;

    public RenderLayer(RenderLayerParent<T, M> parent) { this.parent = parent; }

    public M m_117386_() { return parent.m_7200_(); }

    public abstract void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, T entity, float limbSwing,
                                 float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch);
}
