// Stand-in for the backpack mod's backpack item: worn in the chest slot.
package net.p3pp3rf1y.sophisticatedbackpacks.backpack;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class BackpackItem extends Item implements Equipable {
    public BackpackItem() { super(new Properties().m_41487_(1)); }

    @Override public EquipmentSlot m_40402_() { return EquipmentSlot.CHEST; }
}
