// Stand-in for Minecraft 1.20.1's RenderLayerParent.
package net.minecraft.client.renderer.entity;

public interface RenderLayerParent<T, M> {
    M m_7200_();
}
