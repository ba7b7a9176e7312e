package com.melredor.companion.compat;

import com.melredor.companion.entity.CompanionEntity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModList;

import org.slf4j.LoggerFactory;

/**
 * Public facade for Sophisticated Backpacks (SB) integration.
 *
 * <p>This class does not import any SB types — every reference to SB classes
 * lives in {@code SbBackpackHandler}. That class is only touched after the
 * SB mod check passes, so SB classes are loaded only when SB is actually
 * present at runtime.</p>
 *
 * <p>If SB is absent, {@link #init()} is a no-op and {@link #openBotBackpack}
 * returns {@code false}.</p>
 */
public final class BackpackCompat {

    private BackpackCompat() {}

    /**
     * Boxed so null can mean "not yet checked"; after the first call the cached answer is reused.
     */
    private static Boolean sbLoaded = null;

    /**
     * Returns true if Sophisticated Backpacks is loaded.
     * Checks the mod id directly so we don't need to touch SB classes here.
     */
    private static boolean sbPresent() {
        if (sbLoaded == null) {
            sbLoaded = ModList.get().isLoaded("sophisticatedbackpacks");
        }
        return sbLoaded;
    }

    /**
     * Registers the Sophisticated Backpacks player-inventory handler for bots.
     * No-op if SB is absent.
     */
    public static void init() {
        // This check must stay ahead of any SbBackpackHandler reference so that class is never
        // loaded when SB is absent.
        if (!sbPresent()) return;
        try {
            SbBackpackHandler.register();
        } catch (Throwable t) {
            // Linkage failure, etc. — log and treat as no SB.
            LoggerFactory.getLogger("AI-Buddies")
                    .error("Failed to register SB backpack handler", t);
        }
    }

    /**
     * Opens the bot's worn Sophisticated Backpack to the player. Returns true on
     * success (the backpack screen was opened); false if SB is absent, the bot
     * has nothing to open, or opening failed.
     */
    public static boolean openBotBackpack(ServerPlayer player, CompanionEntity bot) {
        if (!sbPresent()) return false;
        try {
            // Throwable is caught so an Error thrown while reaching SB classes becomes false
            // instead of reaching the caller.
            return SbBackpackHandler.open(player, bot);
        } catch (Throwable t) {
            LoggerFactory.getLogger("AI-Buddies")
                    .error("Failed to open SB backpack on bot", t);
            return false;
        }
    }

    /**
     * Returns true if the bot currently has a worn backpack.
     */
    public static boolean botHasBackpack(CompanionEntity bot) {
        // Delegates to the bot; no SB classes are referenced here.
        return !bot.findWornBackpack().m_41619_();
    }
}
