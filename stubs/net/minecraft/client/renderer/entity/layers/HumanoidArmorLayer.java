// Stand-in for Minecraft's HumanoidArmorLayer: each worn armour piece on the inner (legs) or outer model, with the
// parts of its slot shown (untinted).
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class HumanoidArmorLayer<T extends LivingEntity, M extends HumanoidModel<T>, A extends HumanoidModel<T>> extends RenderLayer<T, M> {
    private final A inner, outer;

    public HumanoidArmorLayer(RenderLayerParent<T, M> parent, A inner, A outer, ModelManager models) {
        super(parent);
        this.inner = inner;
        this.outer = outer;
    }

    @Override public void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, T entity, float limbSwing,
                                  float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        for (EquipmentSlot s : new EquipmentSlot[] {EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.HEAD}) {
            if (!(entity.m_6844_(s).m_41720_() instanceof ArmorItem armor) || armor.m_40402_() != s) continue;
            A m = s == EquipmentSlot.LEGS ? inner : outer;
            m.f_102808_.f_104207_ = m.f_102809_.f_104207_ = s == EquipmentSlot.HEAD;
            m.f_102810_.f_104207_ = s == EquipmentSlot.CHEST || s == EquipmentSlot.LEGS;
            m.f_102811_.f_104207_ = m.f_102812_.f_104207_ = s == EquipmentSlot.CHEST;
            m.f_102813_.f_104207_ = m.f_102814_.f_104207_ = s == EquipmentSlot.LEGS || s == EquipmentSlot.FEET;
            // The path always comes from the material name. Forge first lets the item supply its
            // own texture.
            ResourceLocation tex = new ResourceLocation("textures/models/armor/" + armor.m_40401_().m_6082_()
                    + "_layer_" + (s == EquipmentSlot.LEGS ? 2 : 1) + ".png");
            // No dye tint, leather overlay, trim or glint is drawn, and the parent model's pose is
            // never copied.
            m.m_7695_(pose, buffers.m_6299_(RenderType.m_110431_(tex)), light, OverlayTexture.f_118083_, 1, 1, 1, 1);
        }
    }
}
