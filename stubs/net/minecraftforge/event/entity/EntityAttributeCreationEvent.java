// Stand-in for Forge's EntityAttributeCreationEvent: gives a living entity type its attributes.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraftforge.eventbus.api.*;

public class EntityAttributeCreationEvent extends Event {
    public void put(EntityType<? extends LivingEntity> type, AttributeSupplier attributes) {
        DefaultAttributes.SUPPLIERS.put(type, attributes);
    }
}
