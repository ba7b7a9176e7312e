// Stand-in for Forge's NetworkHooks.openScreen: builds the server menu, writes the extra data and, since the
// console is client and server at once, builds the client menu from that data and opens its registered screen.
package net.minecraftforge.network;

import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.inventory.*;

public class NetworkHooks {
    private static int windowId;

    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        AbstractContainerMenu menu = provider.m_7208_(++windowId, player.m_150109_(), player);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        extraData.accept(buf);
        player.f_36096_ = menu;
        Minecraft.m_91087_().f_91080_ = menu.m_6772_() == null ? null
                : MenuScreens.open(menu.m_6772_().create(windowId, player.m_150109_(), buf), player.m_150109_(), provider.m_5446_());
        System.out.println("Opened " + provider.m_5446_().getString() + (menu.m_6772_() == null ? ": " + menu : ""));
    }
}
