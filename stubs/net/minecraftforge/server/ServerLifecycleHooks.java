// Stand-in for Forge's ServerLifecycleHooks: the running server.
package net.minecraftforge.server;

import net.minecraft.server.*;

public class ServerLifecycleHooks {
    private static MinecraftServer server;

    public static void handleServerAboutToStart(MinecraftServer s) { server = s; }

    public static MinecraftServer getCurrentServer() { return server; }
}
