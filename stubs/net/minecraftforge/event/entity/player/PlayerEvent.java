// Stand-in for Forge's PlayerEvent: login and dimension change.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.*;
import net.minecraftforge.eventbus.api.*;

public class PlayerEvent extends Event {
    private final Player player;

    PlayerEvent(Player player) { this.player = player; }

    public Player getEntity() { return player; }

    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(Player p) { super(p); }
    }

    /**
     * Carries no source or target dimension, unlike Forge's, which has both.
     */
    public static class PlayerChangedDimensionEvent extends PlayerEvent {
        public PlayerChangedDimensionEvent(Player p) { super(p); }
    }
}
