// Stand-in for Minecraft's HumanoidMobRenderer (with LivingEntityRenderer's part): the model with the entity's
// texture, then each layer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.layers.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.world.entity.*;

public abstract class HumanoidMobRenderer<T extends Mob, M extends HumanoidModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    private final M model;
    private final List<RenderLayer<T, M>> layers = new ArrayList<>();

    /**
     * The shadow size is dropped.
     */
    public HumanoidMobRenderer(EntityRendererProvider.Context context, M model, float shadow) {
        super(context);
        this.model = model;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) { return layers.add(layer); }

    @Override public M m_7200_() { return model; }

    @Override public void m_7392_(T entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
        model.m_6973_(entity, 0, 0, 0, 0, 0);
        // Unlike LivingEntityRenderer, no scaling, body rotation or hurt tint is applied before
        // drawing.
        model.m_7695_(pose, buffers.m_6299_(RenderType.m_110458_(m_5478_(entity))), light, OverlayTexture.f_118083_, 1, 1, 1, 1);
        for (RenderLayer<T, M> layer : layers) layer.m_6494_(pose, buffers, light, entity, 0, 0, partialTick, 0, 0, 0);
    }
}
