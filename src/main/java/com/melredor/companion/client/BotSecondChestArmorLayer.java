/*
 * Adds a render layer that draws the companion's accessory stack as a second chest armor piece
 * over the body. On each render call the layer reads the stack and returns early unless it is
 * chest-slot armor. It then poses a separate armor model to match the parent, shows only the chest
 * parts, and calls drawLayer once or twice. drawLayer gets its texture from getArmorTexture and
 * draws the shared armor model into a buffer. The model's pose and part visibility are set again
 * on every render call before any drawing happens.
 */
package com.melredor.companion.client;

import com.melredor.companion.entity.CompanionEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.DyeableArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;

/**
 * Renders the bot's accessory stack as a second chestplate layer.
 * <p>
 * Only renders ArmorItem chest pieces (not ElytraItem, which lives in the chest slot too).
 * <p>
 * Dyeable chestplates render the tinted base + an untinted overlay layer.
 */
@OnlyIn(Dist.CLIENT)
public class BotSecondChestArmorLayer extends RenderLayer<CompanionEntity, HumanoidModel<CompanionEntity>> {

    /**
     * Kept apart from the parent model so that hiding parts here never changes how the body itself
     * renders.
     */
    private final HumanoidModel<CompanionEntity> armorModel;

    BotSecondChestArmorLayer(RenderLayerParent<CompanionEntity, HumanoidModel<CompanionEntity>> parent,
                             HumanoidModel<CompanionEntity> armorModel) {
        super(parent);
        this.armorModel = armorModel;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                        CompanionEntity entity, float limbSwing, float limbSwingAmount,
                        float partialTick, float ageInTicks, float netHeadYaw, float xRot) {

        ItemStack stack = entity.getAccessoryRenderStack();
        // Any non-armor item, including an empty stack, exits here, and this check is what keeps
        // the cast in getArmorTexture valid.
        if (!(stack.m_41720_() instanceof ArmorItem armor)) return;
        // Helmets, leggings and boots in the accessory stack draw nothing.
        if (armor.m_40402_() != EquipmentSlot.CHEST) return;

        // Copy the parent model's pose onto the armor model, then animate it
        // so it follows the body during rotation/walking.
        this.m_117386_().m_102872_(this.armorModel);
        this.armorModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, xRot);

        // Hide head/hat/legs on the armor model so only chest parts render.
        this.armorModel.f_102808_.f_104207_ = false;
        this.armorModel.f_102809_.f_104207_ = false;
        this.armorModel.f_102814_.f_104207_ = false;
        this.armorModel.f_102813_.f_104207_ = false;
        // Chest parts are visible
        this.armorModel.f_102812_.f_104207_ = true;
        this.armorModel.f_102811_.f_104207_ = true;
        this.armorModel.f_102810_.f_104207_ = true;

        // Dyeable: tinted base + white overlay
        if (armor instanceof DyeableArmorItem dyeable) {
            // Example: color 0xA06540 gives r = 160/255 ≈ 0.63, g = 101/255 ≈ 0.40 and b = 64/255
            // ≈ 0.25. The tinted base draws first so that the untinted overlay lands on top of it.
            int color = dyeable.m_41121_(stack);
            float r = (color >> 16 & 255) / 255F;
            float g = (color >> 8 & 255) / 255F;
            float b = (color & 255) / 255F;
            this.drawLayer(poseStack, bufferSource, packedLight, stack, entity, null, r, g, b);
            this.drawLayer(poseStack, bufferSource, packedLight, stack, entity, "overlay", 1F, 1F, 1F);
        } else {
            this.drawLayer(poseStack, bufferSource, packedLight, stack, entity, null, 1F, 1F, 1F);
        }
    }

    private void drawLayer(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                           ItemStack stack, CompanionEntity entity,
                           @Nullable String suffix, float r, float g, float b) {
        ResourceLocation texture = this.getArmorTexture(stack, entity, suffix);
        // The buffer is chosen per texture, with its final flag taken from the stack itself, and
        // every draw uses full alpha.
        VertexConsumer consumer = ItemRenderer.m_115184_(
                bufferSource, RenderType.m_110431_(texture), false, stack.m_41790_());
        this.armorModel.m_7695_(poseStack, consumer, packedLight,
                OverlayTexture.f_118083_, r, g, b, 1F);
    }

    /**
     * Uses the Forge hook's string when it returns one. Otherwise the path is built from the armor
     * material name, with suffix null for the base and "overlay" for the dye overlay.
     */
    private ResourceLocation getArmorTexture(ItemStack stack, CompanionEntity entity,
                                             @Nullable String suffix) {
        // Honor Forge's armor texture override hook.
        String forgeTexture = stack.m_41720_().getArmorTexture(
                stack, entity, EquipmentSlot.CHEST, suffix);
        if (forgeTexture != null) {
            return new ResourceLocation(forgeTexture);
        }

        // Only drawLayer calls this, after the render method has checked for ArmorItem, so the
        // cast holds.
        ArmorItem armor = (ArmorItem) stack.m_41720_();
        String matName = armor.m_40401_().m_6082_();
        String domain = "minecraft";
        String path = matName;
        // Splits at the first colon, so material "examplemod:steel" gives domain examplemod and
        // path steel, while "iron" stays in the minecraft domain.
        if (matName.contains(":")) {
            int colon = matName.indexOf(':');
            domain = matName.substring(0, colon);
            path = matName.substring(colon + 1);
        }
        String suffixPart = suffix != null ? "_" + suffix : "";
        // With suffix "overlay" this yields
        // examplemod:textures/models/armor/steel_layer_1_overlay.png, and without a suffix it
        // yields steel_layer_1.png.
        return new ResourceLocation(domain, "textures/models/armor/" + path + "_layer_1" + suffixPart + ".png");
    }
}
