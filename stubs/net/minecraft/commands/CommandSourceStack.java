// Stand-in for Minecraft's CommandSourceStack: who runs a command; replies go to that entity.
package net.minecraft.commands;

import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;

public class CommandSourceStack {
    private final Entity entity;

    public CommandSourceStack(Entity entity) { this.entity = entity; }

    public Entity m_81373_() { return entity; }
    public void m_81352_(Component message) { entity.m_213846_(message); }
    public void m_288197_(Supplier<Component> message, boolean broadcast) { entity.m_213846_(message.get()); }
}
