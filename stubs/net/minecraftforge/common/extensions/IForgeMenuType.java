// Stand-in for Forge's IForgeMenuType: a menu type whose client menu is built from the server's extra data.
package net.minecraftforge.common.extensions;

import net.minecraft.network.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraftforge.network.*;

public interface IForgeMenuType<T> {
    static <T extends AbstractContainerMenu> MenuType<T> create(IContainerFactory<T> factory) { return new MenuType<>(factory); }

    T create(int id, Inventory inv, FriendlyByteBuf data);
}
