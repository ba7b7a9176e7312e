// Stand-in for Forge's EntityRenderersEvent.RegisterRenderers: collects a renderer provider per entity type.
package net.minecraftforge.client.event;

import java.util.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.eventbus.api.*;

public class EntityRenderersEvent extends Event {
    public static class RegisterRenderers extends EntityRenderersEvent {
        public final Map<EntityType<?>, EntityRendererProvider<?>> renderers = new HashMap<>();

        /**
         * Forge passes it to EntityRenderers.register instead of keeping it.
         */
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
            renderers.put(type, provider);
        }
    }
}
