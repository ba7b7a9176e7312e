// Stand-in for Minecraft's ClientLevel: the client's view of the player's level (same blocks and entities).
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.*;

public class ClientLevel extends Level {
    public ClientLevel(Level server) { super(server.m_46472_(), true, server); }
}
