// Stand-in for Minecraft's Inventory: 36 slots, slot 0 held in the main hand.
package net.minecraft.world.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Inventory extends SimpleContainer {
    public Inventory() { super(36); }

    /** Adds what fits, shrinking the given stack; true when all of it went in. */
    public boolean m_36054_(ItemStack stack) {
        stack.m_41764_(m_19173_(stack).m_41613_());
        return stack.m_41619_();
    }
}
