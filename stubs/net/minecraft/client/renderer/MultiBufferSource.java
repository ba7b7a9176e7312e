// Stand-in for Minecraft's MultiBufferSource: the buffer of a render type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);
}
