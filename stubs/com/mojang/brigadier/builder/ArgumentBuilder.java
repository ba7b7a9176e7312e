// Stand-in for Brigadier's ArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.*;
import java.util.*;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    public Command<S> command;
    public String name; // null for a literal
    public com.mojang.brigadier.arguments.ArgumentType<?> type;
    /**
     * Brigadier builds the child into a node here instead.
     */
    public T then(ArgumentBuilder<S, ?> child) { children.add(child); return (T) this; }
    public T executes(Command<S> command) { this.command = command; return (T) this; }
}
