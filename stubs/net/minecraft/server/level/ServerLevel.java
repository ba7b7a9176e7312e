// Stand-in for Minecraft's ServerLevel: a level of the server.
package net.minecraft.server.level;

import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false, null);
        this.server = server;
    }

    @Override public MinecraftServer m_7654_() { return server; }
}
