// Stand-in for Minecraft's ServerPlayer: prints its messages to the console and closes a menu that stops being valid.
package net.minecraft.server.level;

import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
    public ServerPlayer(EntityType<ServerPlayer> type, ServerLevel level) { super(type, level); }

    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }

    @Override public void m_213846_(Component message) {
        System.out.println(message.getString().replaceAll("§.", ""));
    }

    @Override public void m_8119_() {
        super.m_8119_();
        if (f_36096_ != null && !f_36096_.m_6875_(this)) {
            f_36096_ = null;
            System.out.println("Menu closed");
        }
    }
}
