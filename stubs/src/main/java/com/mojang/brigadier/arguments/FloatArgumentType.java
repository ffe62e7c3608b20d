// Stand-in for Brigadier: FloatArgumentType, a float within bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class FloatArgumentType implements ArgumentType<Float> {
    private final float min, max;

    private FloatArgumentType(float min, float max) { this.min = min; this.max = max; }

    public static FloatArgumentType floatArg(float min, float max) { return new FloatArgumentType(min, max); }

    public static float getFloat(CommandContext<?> context, String name) {
        return context.getArgument(name, Float.class);
    }

    @Override
    public Float parse(String token) throws CommandSyntaxException {
        float value;
        try {
            // The pattern accepts a leading plus sign, which Brigadier's own number reader does
            // not.
            if (!token.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)")) throw new NumberFormatException();
            value = Float.parseFloat(token);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Invalid float '" + token + "'");
        }
        return ArgumentType.bounded("Float", value, min, max);
    }
}
