// Stand-in for Minecraft 1.20.1: net.minecraft.registry.entry.RegistryEntry (a value, with its key when registered).
package net.minecraft;

public interface class_6880<T> {
    T value();

    /** Stand-in for net.minecraft.registry.entry.RegistryEntry$Reference: a registered value and its key. */
    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        public class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public T value() {
            return value;
        }

        @Override
        public String toString() {
            return "Reference{" + key + "=" + value + "}";
        }
    }
}
