// Stand-in for Minecraft's Player: inventory (slot 0 is the main hand), abilities and the open menu.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    public AbstractContainerMenu f_36096_;

    protected Player(EntityType<? extends Player> type, Level level) { super(type, level); }

    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }

    /**
     * The main hand is always inventory slot 0 here; Minecraft uses the selected hotbar slot.
     */
    @Override public ItemStack m_6844_(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.m_8020_(0) : super.m_6844_(slot);
    }
}
