// Stand-in for Forge's ServerChatEvent: a chat line a player sent.
package net.minecraftforge.event;

import net.minecraft.server.level.*;
import net.minecraftforge.eventbus.api.*;

public class ServerChatEvent extends Event {
    private final ServerPlayer player;
    private final String text;

    public ServerChatEvent(ServerPlayer player, String text) { this.player = player; this.text = text; }

    public ServerPlayer getPlayer() { return player; }
    public String getRawText() { return text; }
}
