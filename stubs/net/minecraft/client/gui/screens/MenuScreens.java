// Stand-in for Minecraft's MenuScreens: the screen registered for each menu type.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> screen) {
        SCREENS.put(type, screen);
    }

    /** Opens the registered screen of a client menu; null when its type has none. */
    @SuppressWarnings("unchecked")
    public static Screen open(AbstractContainerMenu menu, Inventory inv, Component title) {
        var make = (ScreenConstructor<AbstractContainerMenu, ?>) SCREENS.get(menu.m_6772_());
        if (make == null) return null;
        Screen s = make.m_96214_(menu, inv, title);
        s.m_6575_(Minecraft.m_91087_(), 427, 240);
        return s;
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U m_96214_(T menu, Inventory inv, Component title);
    }
}
