// Stand-in for Brigadier's LiteralArgumentBuilder.
package com.mojang.brigadier.builder;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        // Brigadier literals carry no type.
        var b = new LiteralArgumentBuilder<S>(); b.type = w -> name.equals(w) ? w : null; return b;
    }
}
