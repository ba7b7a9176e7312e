// Stand-in for Brigadier's CommandSyntaxException (com.mojang:brigadier, not served here)
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message); }
}
