// Stand-in for Brigadier's CommandContext (com.mojang:brigadier, not served here)
package com.mojang.brigadier.context;

public record CommandContext<S>(S getSource, java.util.Map<String, ?> arguments) {}
