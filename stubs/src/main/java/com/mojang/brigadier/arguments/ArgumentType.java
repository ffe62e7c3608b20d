// Stand-in for Brigadier: ArgumentType, turns one whitespace-free token into a value.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

@FunctionalInterface
public interface ArgumentType<T> {
    T parse(String token) throws CommandSyntaxException;

    /** The value when it lies within min..max, else the error naming the kind (Integer, Float). */
    static <N extends Comparable<N>> N bounded(String kind, N value, N min, N max) throws CommandSyntaxException {
        if (value.compareTo(min) < 0) throw new CommandSyntaxException(kind + " must not be less than " + min + ", found " + value);
        if (value.compareTo(max) > 0) throw new CommandSyntaxException(kind + " must not be more than " + max + ", found " + value);
        return value;
    }
}
