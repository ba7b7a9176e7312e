// Stand-in for the backpack mod's BackpackContext: where a backpack is (handler name, identifier, slot).
package net.p3pp3rf1y.sophisticatedbackpacks.common.gui;

import net.minecraft.network.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.p3pp3rf1y.sophisticatedbackpacks.util.*;

public abstract class BackpackContext {
    public abstract ItemStack getBackpack(Player player);

    public static class Item extends BackpackContext {
        private final String handlerName, identifier;
        private final int slot;

        public Item(String handlerName, String identifier, int slot) {
            this.handlerName = handlerName;
            this.identifier = identifier;
            this.slot = slot;
        }

        /** The stack found through the handler registered under this context's name; empty when there is none. */
        @Override public ItemStack getBackpack(Player player) {
            PlayerInventoryHandler.SlotStackGetter h = PlayerInventoryProvider.get().getPlayerInventoryHandler(handlerName);
            return h == null ? ItemStack.f_41583_ : h.getStackInSlot(player, identifier, slot);
        }

        public void toBuffer(FriendlyByteBuf buf) {
            buf.m_130070_(handlerName).m_130070_(identifier).writeInt(slot);
        }
    }
}
