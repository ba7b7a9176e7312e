// Stand-in for Minecraft's Level: a block map (air where nothing was set) and the entities in it.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public abstract class Level {
    public static final ResourceKey<Level> f_46428_ = new ResourceKey<>(new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = new ResourceKey<>(new ResourceLocation("the_nether"));
    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    /** Shared with a client view of the same level. */
    public final Map<BlockPos, BlockState> blocks;
    public final List<Entity> entities;

    protected Level(ResourceKey<Level> dimension, boolean client, Level same) {
        this.dimension = dimension;
        f_46443_ = client;
        blocks = same == null ? new HashMap<>() : same.blocks;
        entities = same == null ? new ArrayList<>() : same.entities;
    }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public MinecraftServer m_7654_() { return null; }
    public BlockState m_8055_(BlockPos p) { return blocks.getOrDefault(p, Blocks.f_50016_.m_49966_()); }

    /**
     * Always returns true here; Minecraft returns false when the position is outside the world or
     * the state does not change.
     */
    public boolean m_46597_(BlockPos p, BlockState s) {
        if (s.m_60795_()) blocks.remove(p); else blocks.put(p, s);
        return true;
    }

    public boolean m_46961_(BlockPos p, boolean drop) { return blocks.remove(p) != null; }

    public Entity m_6815_(int id) {
        return entities.stream().filter(e -> e.m_19879_() == id).findFirst().orElse(null);
    }

    /**
     * Tests whether the entity's position lies in the box; Minecraft tests whether the entity's
     * bounding box meets it.
     */
    public <T extends Entity> List<T> m_6443_(Class<T> c, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities)
            if (c.isInstance(e) && box.m_82393_(e.m_20185_(), e.m_20186_(), e.m_20189_()) && filter.test(c.cast(e))) found.add(c.cast(e));
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> c, AABB box) { return m_6443_(c, box, e -> true); }

    public boolean m_7967_(Entity e) { return entities.add(e); }

    public List<Player> m_6907_() {
        return entities.stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList();
    }
}
