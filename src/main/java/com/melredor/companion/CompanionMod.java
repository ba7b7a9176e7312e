/*
 * Sets the mod up as it loads. The constructor registers the common config spec and the entity,
 * item, creative tab and menu registries on the mod event bus, and it subscribes this class's
 * static handlers there. It puts the command and bot-manager handlers on the game bus. The mod bus
 * then calls onAttributes to give the bot entity type its attributes, and onCommonSetup to queue
 * the backpack compatibility init for the main thread. It calls onConfig to copy the configured
 * names into CompanionEntity's shared slot-name array.
 */
package com.melredor.companion;

import com.melredor.companion.client.ClientSetup;
import com.melredor.companion.compat.BackpackCompat;
import com.melredor.companion.entity.CompanionEntity;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod("companion")
public class CompanionMod {

    public CompanionMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, BotConfig.SPEC, "companion-common.toml");

        ModEntities.ENTITY_TYPES.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModItems.CREATIVE_TABS.register(modBus);
        ModMenuTypes.MENUS.register(modBus);
        // Registering the class rather than an instance subscribes only its static @SubscribeEvent
        // methods.
        modBus.register(CompanionMod.class);

        MinecraftForge.EVENT_BUS.register(BotCommands.class);
        MinecraftForge.EVENT_BUS.register(BotManager.class);

        // Client classes stay unloaded on a dedicated server
        if (FMLEnvironment.dist == Dist.CLIENT) modBus.register(ClientSetup.class);
    }

    @SubscribeEvent
    public static void onAttributes(EntityAttributeCreationEvent event) {
        // Every living entity type needs its attributes supplied through this event, built here
        // from createAttributes.
        event.put(ModEntities.COMPANION.get(), CompanionEntity.createAttributes().m_22265_());
    }

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        event.enqueueWork(BackpackCompat::init);
    }

    /** The configured names become the slot names that /bud, /aibud spawn and /aibud tp look up. */
    @SubscribeEvent
    public static void onConfig(ModConfigEvent event) {
        // SLOT_NAMES was built from BOT_NAME, so both arrays have the same length and index i
        // matches. A config load or reload overwrites any name set since by applyName.
        for (int i = 0; i < CompanionEntity.SLOT_NAMES.length; i++)
            CompanionEntity.SLOT_NAMES[i] = BotConfig.BOT_NAME[i].get();
    }
}
