// Stand-in for Brigadier's Command (com.mojang:brigadier, not served here)
package com.mojang.brigadier;

public interface Command<S> {
    int run(com.mojang.brigadier.context.CommandContext<S> c) throws com.mojang.brigadier.exceptions.CommandSyntaxException;
}
