/*
 * Subscribed to the mod bus only on the client, these handlers tie the companion inventory menu
 * type to CompanionInventoryScreen and the companion entity type to CompanionRenderer.
 */
package com.melredor.companion.client;

import com.melredor.companion.ModEntities;
import com.melredor.companion.ModMenuTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/** Client-only mod bus handlers: the inventory screen and the bot renderer. */
@OnlyIn(Dist.CLIENT)
public class ClientSetup {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // The client setup event runs in parallel, so enqueueWork defers the screen registration
        // to the main thread.
        event.enqueueWork(() -> MenuScreens.m_96206_(ModMenuTypes.COMPANION_INVENTORY.get(), CompanionInventoryScreen::new));
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.COMPANION.get(), CompanionRenderer::new);
    }
}
