// Stand-in for Minecraft's ArmorItem: a material and a slot.
package net.minecraft.world.item;

import net.minecraft.world.entity.*;

public class ArmorItem extends Item implements Equipable {
    private final ArmorMaterial material;
    private final Type type;

    /**
     * Only caps stacks at 1; Minecraft's ArmorItem also sets durability from the material.
     */
    public ArmorItem(ArmorMaterial material, Type type, Properties p) {
        super(p.m_41487_(1));
        this.material = material;
        this.type = type;
    }

    @Override public EquipmentSlot m_40402_() { return type.slot; }
    public ArmorMaterial m_40401_() { return material; }

    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

        final EquipmentSlot slot;

        Type(EquipmentSlot slot) { this.slot = slot; }
    }
}
