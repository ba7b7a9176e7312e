// Stand-in for Minecraft's DefaultAttributes: the attributes each living entity type was given.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.world.entity.*;

public class DefaultAttributes {
    public static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    public static AttributeSupplier m_22297_(EntityType<?> type) { return SUPPLIERS.get(type); }
}
