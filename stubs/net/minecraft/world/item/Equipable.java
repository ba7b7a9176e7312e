// Stand-in for Minecraft's Equipable: an item worn in one equipment slot.
package net.minecraft.world.item;

import net.minecraft.world.entity.*;

public interface Equipable {
    EquipmentSlot m_40402_();
}
