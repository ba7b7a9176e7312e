// Stand-in for Minecraft's LivingEntity: attributes, health, death, equipment and sleeping.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private BlockPos sleepingPos;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = DefaultAttributes.m_22297_(type);
        if (attributes == null) throw new IllegalStateException("No attributes registered for " + getClass().getSimpleName());
        health = m_21233_();
    }

    public double m_21133_(Attribute a) { return attributes.m_22245_(a); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public float m_21223_() { return health; }
    public void m_21153_(float h) { health = Math.max(0, Math.min(h, m_21233_())); }
    public void m_5634_(float h) { m_21153_(health + h); }
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }

    @Override public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) return false;
        // Takes the full amount on every call, with no armor or hurt cooldown, unlike Minecraft's
        // LivingEntity.hurt.
        m_21153_(health - amount);
        if (health <= 0) m_6667_(source);
        return true;
    }

    public void m_6667_(DamageSource source) {
        m_6668_(source);
        // Removes the entity at once, while in Minecraft a dead living entity stays in the level
        // through its death animation.
        m_146870_();
    }

    protected void m_6668_(DamageSource source) {}

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }

    public boolean m_5803_() { return sleepingPos != null; }

    public void m_5802_(BlockPos bed) {
        sleepingPos = bed;
        m_6034_(bed.m_123341_() + 0.5, bed.m_123342_() + 0.5, bed.m_123343_() + 0.5);
    }

    public void m_5796_() { sleepingPos = null; }

    @Override protected void m_8097_() {}

    @Override public void m_7380_(CompoundTag tag) {
        tag.m_128359_("Health", String.valueOf(health));
        for (EquipmentSlot s : EquipmentSlot.values()) tag.m_128365_(s.name(), m_6844_(s).m_41739_(new CompoundTag()));
    }

    @Override public void m_7378_(CompoundTag tag) {
        health = Float.parseFloat(tag.m_128461_("Health"));
        for (EquipmentSlot s : EquipmentSlot.values()) m_8061_(s, ItemStack.m_41712_(tag.m_128469_(s.name())));
    }
}
