// Stand-in for Minecraft's Mob: navigation, interaction, melee attack and the equipment slot of an item.
package net.minecraft.world.entity;

import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
    private final PathNavigation navigation = new PathNavigation(this);

    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder m_21552_() {
        return AttributeSupplier.m_22244_().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22279_, 0.7);
    }

    public static EquipmentSlot m_147233_(ItemStack stack) {
        return stack.m_41720_() instanceof Equipable e ? e.m_40402_() : EquipmentSlot.MAINHAND;
    }

    public PathNavigation m_21573_() { return navigation; }
    public boolean m_6785_(double distance) { return true; }

    public boolean m_7327_(Entity target) {
        // Deals only the attack damage attribute, without Minecraft's enchantment, knockback or
        // fire effects.
        return target.m_6469_(new DamageSource(this), (float) m_21133_(Attributes.f_22281_));
    }

    @Override public void m_8119_() {
        super.m_8119_();
        navigation.m_7638_();
    }

    /**
     * Goes straight to m_6071_, skipping Minecraft's leash handling.
     */
    @Override public InteractionResult m_6096_(Player player, InteractionHand hand) { return m_6071_(player, hand); }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
}
