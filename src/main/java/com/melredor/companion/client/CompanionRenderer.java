/*
 * The constructor bakes a humanoid model from the context's model layers, with a shadow radius of
 * 0.5. It adds an armour layer with two models and a second chest layer. The texture method maps
 * the entity's synced skin index to a file under the vanilla player texture folder.
 */
package com.melredor.companion.client;

import com.melredor.companion.entity.CompanionEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/** Draws the bot player-shaped, in the default player skin of its skin index, with its armour and accessory chest. */
@OnlyIn(Dist.CLIENT)
public class CompanionRenderer extends HumanoidMobRenderer<CompanionEntity, HumanoidModel<CompanionEntity>> {

    /** In the order /aibud help names them: 0=Steve ... 9 the slim Sunny. */
    private static final String[] SKINS = {"wide/steve", "wide/alex", "wide/ari", "wide/kai", "wide/noor",
            "wide/sunny", "wide/zuri", "wide/makena", "wide/efe", "slim/sunny"};

    public CompanionRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new HumanoidModel<>(ctx.m_174023_(ModelLayers.f_171162_)), 0.5F);
        m_115326_(new HumanoidArmorLayer<>(this, new HumanoidModel<>(ctx.m_174023_(ModelLayers.f_171164_)),
                new HumanoidModel<>(ctx.m_174023_(ModelLayers.f_171165_)), ctx.m_266367_()));
        m_115326_(new BotSecondChestArmorLayer(this, new HumanoidModel<>(ctx.m_174023_(ModelLayers.f_171165_))));
    }

    @Override
    public ResourceLocation m_5478_(CompanionEntity bot) {
        // floorMod keeps any synced index in range, negatives included. Index 12 gives 12 mod 10 =
        // 2, wide/ari, and -1 gives 9, slim/sunny.
        return new ResourceLocation("textures/entity/player/" + SKINS[Math.floorMod(bot.getSkinIndex(), SKINS.length)] + ".png");
    }
}
