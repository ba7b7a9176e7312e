// Stand-in for Minecraft's MenuType, with Forge's buffer-taking create.
package net.minecraft.world.inventory;

import net.minecraft.network.*;
import net.minecraft.world.entity.player.*;
import net.minecraftforge.common.extensions.*;
import net.minecraftforge.network.*;

public class MenuType<T extends AbstractContainerMenu> implements IForgeMenuType<T> {
    private final IContainerFactory<T> factory;

    public MenuType(IContainerFactory<T> factory) { this.factory = factory; }

    @Override public T create(int id, Inventory inv, FriendlyByteBuf data) { return factory.create(id, inv, data); }
}
