// Stand-in for Minecraft's RenderType: a named way of drawing a texture.
package net.minecraft.client.renderer;

import net.minecraft.resources.*;

public record RenderType(String name, ResourceLocation texture) {
    public static RenderType m_110431_(ResourceLocation t) { return new RenderType("armorCutoutNoCull", t); }
    public static RenderType m_110458_(ResourceLocation t) { return new RenderType("entityCutoutNoCull", t); }

    @Override public String toString() { return name + " " + texture; }
}
