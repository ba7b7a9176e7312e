// Stand-in for Brigadier's IntegerArgumentType.
package com.mojang.brigadier.arguments;

public class IntegerArgumentType {
    public static ArgumentType<Integer> integer(int min, int max) {
        return w -> {
            String m;
            try {
                int n = Integer.parseInt(w);
                if (n >= min && n <= max) return n;
                m = "Integer must not be " + (n < min ? "less than " + min : "more than " + max) + ", found " + n;
            } catch (NumberFormatException e) { m = "Invalid integer '" + w + "'"; }
            throw new com.mojang.brigadier.exceptions.CommandSyntaxException(m);
        };
    }
    /**
     * A missing argument unboxes null into a NullPointerException, where Brigadier throws
     * IllegalArgumentException.
     */
    public static int getInteger(com.mojang.brigadier.context.CommandContext<?> c, String name) { return (Integer) c.arguments().get(name); }
}
