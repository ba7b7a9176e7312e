// Stand-in for the backpack mod's PlayerInventoryHandler: one named way of finding backpacks on a player.
package net.p3pp3rf1y.sophisticatedbackpacks.util;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public record PlayerInventoryHandler(Function<Player, Set<String>> identifiers, BiFunction<Player, String, Integer> slots,
                                     SlotStackGetter stacks) {
    public ItemStack getStackInSlot(Player player, String identifier, int slot) {
        return stacks.getStackInSlot(player, identifier, slot);
    }

    public interface SlotStackGetter {
        ItemStack getStackInSlot(Player player, String identifier, int slot);
    }
}
