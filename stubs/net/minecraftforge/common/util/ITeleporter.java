// Stand-in for Forge's ITeleporter: places an entity that changes dimension.
package net.minecraftforge.common.util;

import java.util.function.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;

public interface ITeleporter {
    Entity placeEntity(Entity entity, ServerLevel current, ServerLevel dest, float yaw, Function<Boolean, Entity> reposition);
}
