// Stand-in for Brigadier's StringArgumentType.
package com.mojang.brigadier.arguments;

public class StringArgumentType {
    /**
     * Any token passes, while Brigadier's word() restricts its characters.
     */
    public static ArgumentType<String> word() { return w -> w; }
    public static String getString(com.mojang.brigadier.context.CommandContext<?> c, String name) { return (String) c.arguments().get(name); }
}
