// Stand-in for Minecraft's Entity: level, position, id, custom name, ticking, saving and Forge's changeDimension.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.syncher.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.util.*;

public abstract class Entity {
    private static int nextId;
    private final EntityType<?> type;
    private final int id = ++nextId;
    private Level level;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private boolean removed, shift;
    private Component name;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
    }

    protected abstract void m_8097_();
    protected abstract void m_7380_(CompoundTag tag);
    protected abstract void m_7378_(CompoundTag tag);

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public MinecraftServer m_20194_() { return level.m_7654_(); }
    public int m_19879_() { return id; }
    public UUID m_20148_() { return uuid; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    /**
     * Yaw and pitch are ignored; Minecraft's moveTo also sets the rotation.
     */
    public void m_7678_(double x, double y, double z, float yaw, float pitch) { m_6034_(x, y, z); }
    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }
    public double m_20275_(double x, double y, double z) { return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z); }
    public float m_20270_(Entity e) { return (float) Math.sqrt(m_20275_(e.x, e.y, e.z)); }
    public void m_6593_(Component name) { this.name = name; }
    public Component m_7770_() { return name; }
    /**
     * Empty here, whereas Minecraft's setInvisible sets the entity's invisible flag.
     */
    public void m_20340_(boolean visible) {}
    public boolean m_6084_() { return !removed; }
    public boolean m_213877_() { return removed; }
    public boolean m_6047_() { return shift; }
    public void m_20260_(boolean shift) { this.shift = shift; }
    public void m_213846_(Component message) {}
    /**
     * Plays nothing; Minecraft's playSound plays the sound at the entity for nearby players unless
     * it is silent.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {}
    public void m_8119_() {}
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public void m_146870_() {
        removed = true;
        level.entities.remove(this);
    }

    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128362_("UUID", uuid);
        // The position is saved as one space-joined string, not Minecraft's list of three doubles;
        // m_20258_ splits it back.
        tag.m_128359_("Pos", x + " " + y + " " + z);
        if (name != null) tag.m_128359_("CustomName", name.getString());
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        uuid = tag.m_128342_("UUID");
        String[] p = tag.m_128461_("Pos").split(" ");
        m_6034_(Double.parseDouble(p[0]), Double.parseDouble(p[1]), Double.parseDouble(p[2]));
        if (tag.m_128441_("CustomName")) name = Component.m_237113_(tag.m_128461_("CustomName"));
        m_7378_(tag);
    }

    /** Forge's move into another level: the teleporter places the entity, which then joins that level. */
    public Entity changeDimension(ServerLevel dest, ITeleporter teleporter) {
        ServerLevel from = (ServerLevel) level;
        from.entities.remove(this);
        level = dest;
        Entity placed = teleporter.placeEntity(this, from, dest, 0, spawnPortal -> this);
        dest.m_7967_(placed);
        return placed;
    }
}
