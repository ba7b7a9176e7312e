// Stand-in for Minecraft's MinecraftServer: its levels and player list.
package net.minecraft.server;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.level.*;

public class MinecraftServer {
    public final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList players = new PlayerList();

    public MinecraftServer() {
        // Only these two levels exist here, while a real server also creates the End.
        levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_));
        levels.put(Level.f_46429_, new ServerLevel(this, Level.f_46429_));
    }

    public Iterable<ServerLevel> m_129785_() { return levels.values(); }
    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }
    public PlayerList m_6846_() { return players; }
}
