// Stand-in for Brigadier: StringArgumentType, one word (a token without whitespace).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public final class StringArgumentType implements ArgumentType<String> {
    private static final StringArgumentType WORD = new StringArgumentType();

    private StringArgumentType() {}

    public static StringArgumentType word() { return WORD; }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    /**
     * Any token passes unchanged; Brigadier's word() reads only unquoted-string characters.
     */
    @Override
    public String parse(String token) { return token; }
}
