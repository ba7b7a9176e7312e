// Stand-in for the backpack mod's PlayerInventoryProvider: the inventory handlers by name.
package net.p3pp3rf1y.sophisticatedbackpacks.util;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.player.*;

public class PlayerInventoryProvider {
    private static final PlayerInventoryProvider INSTANCE = new PlayerInventoryProvider();
    private final Map<String, PlayerInventoryHandler.SlotStackGetter> handlers = new HashMap<>();

    public static PlayerInventoryProvider get() { return INSTANCE; }

    public void addPlayerInventoryHandler(String name, Function<Player, Set<String>> identifiers,
                                          BiFunction<Player, String, Integer> slots, PlayerInventoryHandler.SlotStackGetter stacks,
                                          boolean visibleInGui, boolean rendered, boolean ownRenderSlot, boolean accessibleByAnotherPlayer) {
        // Only the stack getter is kept; the identifier, slot and flag arguments are ignored,
        // though the mod stores them.
        handlers.put(name, stacks);
    }

    public PlayerInventoryHandler.SlotStackGetter getPlayerInventoryHandler(String name) { return handlers.get(name); }
}
