package com.melredor.companion.compat;

import com.melredor.companion.entity.CompanionEntity;

import java.util.Collections;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkHooks;
import net.p3pp3rf1y.sophisticatedbackpacks.common.gui.BackpackContainer;
import net.p3pp3rf1y.sophisticatedbackpacks.common.gui.BackpackContext;
import net.p3pp3rf1y.sophisticatedbackpacks.util.PlayerInventoryHandler;
import net.p3pp3rf1y.sophisticatedbackpacks.util.PlayerInventoryProvider;

/**
 * The actual SB-touching code. Lives in its own class so the JVM only links
 * SB classes when this class is loaded — which we only do when SB is present
 * (see {@link BackpackCompat#init()}).
 *
 * <p>Do not add imports of any SB type to {@link BackpackCompat} or to anything
 * on the non-SB code path — it will cause {@link NoClassDefFoundError} when SB
 * is absent.</p>
 */
final class SbBackpackHandler {

    private SbBackpackHandler() {}

    /**
     * Must match the handler name put into BackpackContext in open(); otherwise SB cannot route
     * the lookup back to resolveStack.
     */
    static final String HANDLER_NAME = "aibuddies";

    private static boolean registered = false;

    static void register() {
        // The flag flips before the SB call, so later calls do nothing even if the first
        // registration threw.
        if (registered) return;
        registered = true;
        // The handler lists no identifiers and reports one slot for any identifier; stacks are
        // reached only through resolveStack, using the id that open() puts in the context.
        PlayerInventoryProvider.get().addPlayerInventoryHandler(
                HANDLER_NAME,
                player -> Collections.emptySet(),
                (player, identifier) -> 1,
                SbBackpackHandler::resolveStack,
                false, false, false, false);
    }

    /**
     * Resolves a stack reference for the given identifier+slot. {@code identifier}
     * is the bot's entity id as a string. The handler exposes a single slot.
     */
    private static ItemStack resolveStack(Player player, String identifier, int slot) {
        try {
            // The identifier is the entity id written by open(). A non-numeric string, or an id
            // that is not a CompanionEntity in the player's level, yields the empty stack. The
            // slot argument is ignored.
            int botId = Integer.parseInt(identifier);
            Entity e = player.m_9236_().m_6815_(botId);
            if (e instanceof CompanionEntity bot) {
                return bot.findWornBackpack();
            }
        } catch (NumberFormatException ignored) {}
        return ItemStack.f_41583_;
    }

    static boolean open(ServerPlayer player, CompanionEntity bot) {
        ItemStack backpack = bot.findWornBackpack();
        // No worn backpack means no screen is opened, so the caller gets false.
        if (backpack.m_41619_()) return false;
        // Slot 0 is the handler's only slot; the id string is what resolveStack parses back.
        BackpackContext.Item context = new BackpackContext.Item(
                HANDLER_NAME, String.valueOf(bot.m_19879_()), 0);
        // context::toBuffer writes the context into the open-screen packet so the client can
        // rebuild the same container.
        NetworkHooks.openScreen(player,
                new SimpleMenuProvider((w, inv, p) ->
                        new BackpackContainer(w, p, context),
                        backpack.m_41786_()),
                context::toBuffer);
        return true;
    }

    /**
     * The class literal resolves when this class is initialised, so a missing SB fails inside
     * BackpackCompat's try blocks.
     */
    @SuppressWarnings("unused")
    private static final Class<?> KEEP = PlayerInventoryHandler.class;
}
