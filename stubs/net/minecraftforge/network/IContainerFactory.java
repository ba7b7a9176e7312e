// Stand-in for Forge's IContainerFactory.
package net.minecraftforge.network;

import net.minecraft.network.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

/**
 * Forge's version also has a default two-argument create that passes null data; this stub does
 * not.
 */
public interface IContainerFactory<T extends AbstractContainerMenu> {
    T create(int id, Inventory inv, FriendlyByteBuf data);
}
