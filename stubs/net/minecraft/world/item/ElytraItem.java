// Stand-in for Minecraft's ElytraItem: worn in the chest slot, but not armour.
package net.minecraft.world.item;

import net.minecraft.world.entity.*;

public class ElytraItem extends Item implements Equipable {
    public ElytraItem(Properties p) { super(p.m_41487_(1)); }

    @Override public EquipmentSlot m_40402_() { return EquipmentSlot.CHEST; }
}
