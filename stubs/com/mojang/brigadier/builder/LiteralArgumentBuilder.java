// Stand-in for Brigadier's LiteralArgumentBuilder.
package com.mojang.brigadier.builder;

import java.util.*;
import com.mojang.brigadier.Command;

public class LiteralArgumentBuilder<S> {
    private final String literal;
    private final Map<String, LiteralArgumentBuilder<S>> children = new LinkedHashMap<>();
    private Command<S> command;

    /**
     * Brigadier's constructor is protected and reached through literal().
     */
    public LiteralArgumentBuilder(String literal) { this.literal = literal; }
    public String getLiteral() { return literal; }
    /**
     * Replaces a child with the same name; Brigadier merges them.
     */
    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) { children.put(child.literal, child); return this; }
    public LiteralArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }
    public LiteralArgumentBuilder<S> getChild(String word) { return children.get(word); }
    public Command<S> getCommand() { return command; }
}
