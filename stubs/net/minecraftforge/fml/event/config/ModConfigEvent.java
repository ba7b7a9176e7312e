// Stand-in for Forge's ModConfigEvent: fired on the mod bus when a config is loaded and when its file changes.
package net.minecraftforge.fml.event.config;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.config.ModConfig;

public class ModConfigEvent extends Event {
    ModConfigEvent(ModConfig config) {}

    public static class Loading extends ModConfigEvent { public Loading(ModConfig c) { super(c); } }

    public static class Reloading extends ModConfigEvent { public Reloading(ModConfig c) { super(c); } }
}
