// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.exceptions.*;
import java.util.*;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();
    private Map<String, Object> args;
    private CommandSyntaxException err;
    private int deepest;
    public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }
    public int execute(String input, S source) throws CommandSyntaxException {
        args = new HashMap<>();
        deepest = -1;
        // Splits on spaces, so unlike Brigadier no argument here can span words, such as a quoted
        // or greedy string.
        var c = find(roots, input.split(" +"), 0);
        if (c == null) throw err != null ? err : new CommandSyntaxException("Unknown or incomplete command: " + input);
        return c.run(new com.mojang.brigadier.context.CommandContext<>(source, args));
    }
    private Command<S> find(List<ArgumentBuilder<S, ?>> nodes, String[] w, int i) {
        if (i > deepest) { deepest = i; err = null; }
        for (var n : nodes) {
            try {
                Object v = n.type.parse(w[i]);
                var c = v == null ? null : i + 1 == w.length ? n.command : find(n.children, w, i + 1);
                if (c != null || v != null && i + 1 == w.length) { if (n.name != null) args.put(n.name, v); return c; }
            } catch (CommandSyntaxException e) { if (i == deepest) err = e; }
        }
        return null;
    }
}
