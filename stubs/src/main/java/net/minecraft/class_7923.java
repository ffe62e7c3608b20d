// Stand-in for Minecraft 1.20.1: net.minecraft.registry.Registries (insertion-ordered maps; vanilla content registered on load).
package net.minecraft;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_7923 {
    public static final class_2378<class_3414> field_41172 = new Simple<>("sound_event", null); // SOUND_EVENT
    public static final class_7922<class_2248> field_41175 = new Simple<>("block", "air"); // BLOCK
    public static final class_7922<class_1299<?>> field_41177 = new Simple<>("entity_type", "pig"); // ENTITY_TYPE
    public static final class_7922<class_1792> field_41178 = new Simple<>("item", "air"); // ITEM
    public static final class_2378<class_2591<?>> field_41181 = new Simple<>("block_entity_type", null); // BLOCK_ENTITY_TYPE
    public static final class_7922<class_1535> field_41182 = new Simple<>("painting_variant", "kebab"); // PAINTING_VARIANT
    public static final class_2378<class_1761> field_44687 = new Simple<>("item_group", null); // ITEM_GROUP

    static {
        // Vanilla content: touching these classes registers their sounds, blocks and block items.
        class_3417.bootstrap();
        class_2246.bootstrap();
    }

    /** A registry backed by an insertion-ordered id -> value map; with a default id it acts as a defaulted registry. */
    public static final class Simple<T> implements class_7922<T> {
        private final class_5321<class_2378<T>> key;
        private final class_2960 defaultId;
        private final Map<class_2960, T> byId = new LinkedHashMap<>();
        private final Map<T, class_2960> ids = new IdentityHashMap<>();

        public Simple(String name, String defaultPath) {
            this.key = class_5321.ofRegistry(new class_2960("minecraft", name));
            this.defaultId = defaultPath == null ? null : new class_2960("minecraft", defaultPath);
        }

        @Override
        public class_2960 method_10221(T value) {
            class_2960 id = ids.get(value);
            return id != null || defaultId == null ? id : defaultId;
        }

        @Override
        public T method_10223(class_2960 id) {
            T value = id == null ? null : byId.get(id);
            return value != null || defaultId == null ? value : byId.get(defaultId);
        }

        @Override
        public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> k) {
            if (k == null || !k.getRegistry().equals(key.getValue())) return Optional.empty();
            T value = byId.get(k.getValue());
            return value == null ? Optional.empty() : Optional.of(new class_6880.class_6883<>(k, value));
        }

        /**
         * Entries are accepted at any time; Minecraft's vanilla registries are frozen after
         * startup and then throw on any new entry.
         */
        @Override
        public <V extends T> V add(class_2960 id, V value) {
            if (byId.containsKey(id)) throw new IllegalStateException("Duplicate id " + id + " in registry " + key.getValue());
            if (ids.containsKey(value)) throw new IllegalStateException("Value registered twice in " + key.getValue() + ": " + id);
            byId.put(id, value);
            ids.put(value, id);
            return value;
        }

        @Override
        public Iterator<T> iterator() {
            return Collections.unmodifiableCollection(byId.values()).iterator();
        }

        @Override
        public String toString() {
            return "Registry[" + key.getValue() + "]";
        }
    }
}
