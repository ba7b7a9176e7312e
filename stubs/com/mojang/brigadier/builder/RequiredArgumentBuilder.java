// Stand-in for Brigadier's RequiredArgumentBuilder.
package com.mojang.brigadier.builder;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    public static <S, T> RequiredArgumentBuilder<S, T> argument(String name, com.mojang.brigadier.arguments.ArgumentType<T> type) {
        var b = new RequiredArgumentBuilder<S, T>(); b.name = name; b.type = type; return b;
    }
}
