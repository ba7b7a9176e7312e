// Stand-in for Minecraft's Component: literal or translated text (translations from the mod's lang file).
package net.minecraft.network.chat;

import java.util.*;

public class Component {
    /** The loaded en_us translations; filled by the launcher. */
    public static final Map<String, String> LANG = new HashMap<>();
    private final String text;
    private final boolean translate;

    private Component(String text, boolean translate) { this.text = text; this.translate = translate; }

    public static Component m_237113_(String text) { return new Component(text, false); }

    public static Component m_237115_(String key) { return new Component(key, true); }

    public String getString() { return translate ? LANG.getOrDefault(text, text) : text; }
}
