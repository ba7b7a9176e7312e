// Stand-in for the backpack mod's PlayerInventoryHandler: how a named handler finds a backpack stack.
package net.p3pp3rf1y.sophisticatedbackpacks.util;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class PlayerInventoryHandler {
    public interface SlotStackGetter {
        ItemStack getStackInSlot(Player player, String identifier, int slot);
    }
}
