// Stand-in for Forge's IForgeItem: the armour texture hook (no override by default).
package net.minecraftforge.common.extensions;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public interface IForgeItem {
    default String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) { return null; }
}
