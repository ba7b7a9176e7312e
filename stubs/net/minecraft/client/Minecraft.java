// Stand-in for Minecraft's client: its level view and open screen.
package net.minecraft.client;

import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel f_91073_;
    public Screen f_91080_;

    public static Minecraft m_91087_() { return INSTANCE; }
}
