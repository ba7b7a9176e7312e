// Stand-in for Minecraft's EntityRendererProvider and its Context: bakes named model layers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.world.entity.*;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> m_174009_(Context context);

    class Context {
        public ModelPart m_174023_(ModelLayerLocation layer) { return new ModelPart(layer.toString()); }
        public ModelManager m_266367_() { return new ModelManager(); }
    }
}
