// Stand-in for Minecraft 1.20.1: net.minecraft.registry.RegistryKey (registry id + value id, interned).
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class class_5321<T> {
    private static final class_2960 ROOT = new class_2960("minecraft", "root");
    /**
     * Keys stay in this map for as long as the class is loaded, while Minecraft holds them with
     * weak values.
     */
    private static final Map<String, class_5321<?>> INTERNED = new ConcurrentHashMap<>();

    private final class_2960 registry;
    private final class_2960 value;

    private class_5321(class_2960 registry, class_2960 value) {
        this.registry = registry;
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    private static <T> class_5321<T> intern(class_2960 registry, class_2960 value) {
        return (class_5321<T>) INTERNED.computeIfAbsent(registry + " / " + value, k -> new class_5321<>(registry, value));
    }

    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 id) { // of
        return intern(registry.value, id);
    }

    public static <T> class_5321<class_2378<T>> ofRegistry(class_2960 id) {
        return intern(ROOT, id);
    }

    public class_2960 getValue() {
        return value;
    }

    public class_2960 method_29177() { // getValue (the name other stand-in files use)
        return value;
    }

    public class_2960 getRegistry() {
        return registry;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof class_5321<?> k && registry.equals(k.registry) && value.equals(k.value);
    }

    @Override
    public int hashCode() {
        return 31 * registry.hashCode() + value.hashCode();
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registry + " / " + value + "]";
    }
}
