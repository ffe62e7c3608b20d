// Stand-in for Minecraft 1.20.1: net.minecraft.registry.Registry (id <-> value, iterable in insertion order).
package net.minecraft;

import java.util.Optional;

public interface class_2378<T> extends Iterable<T> {
    class_2960 method_10221(T value); // getId (null when absent)

    T method_10223(class_2960 id); // get (null when absent)

    Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key); // getEntry

    /** Adds a value under an id; the id and the value must be new. */
    <V extends T> V add(class_2960 id, V value);

    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) { // register
        return registry.add(id, value);
    }
}
