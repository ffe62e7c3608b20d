// Stand-in for Minecraft 1.20.1: net.minecraft.state.StateManager (every property combination built once and shared).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2689<O, S extends class_2688<O, S>> {
    private final Map<String, class_2769<?>> properties;
    private final List<S> states;

    @FunctionalInterface
    public interface Factory<O, S> {
        S create(O owner, Map<class_2769<?>, Comparable<?>> entries);
    }

    private class_2689(O owner, Factory<O, S> factory, Map<String, class_2769<?>> properties) {
        // Properties keep the order they were added in, whereas Minecraft sorts them by name, so
        // state strings here can list them in another order.
        this.properties = Collections.unmodifiableMap(new LinkedHashMap<>(properties));
        List<Map<class_2769<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (class_2769<?> property : properties.values()) {
            List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> combo : combos) {
                for (Comparable<?> value : property.getValues()) {
                    Map<class_2769<?>, Comparable<?>> m = new LinkedHashMap<>(combo);
                    m.put(property, value);
                    next.add(m);
                }
            }
            combos = next;
        }
        Map<Map<class_2769<?>, Comparable<?>>, S> all = new HashMap<>();
        List<S> list = new ArrayList<>();
        for (Map<class_2769<?>, Comparable<?>> combo : combos) {
            S state = factory.create(owner, combo);
            all.put(combo, state);
            list.add(state);
        }
        for (S state : list) state.createWithTable(all);
        this.states = Collections.unmodifiableList(list);
    }

    /** The first combination: every property at its first value. */
    public S getDefaultState() {
        return states.get(0);
    }

    public Collection<class_2769<?>> getProperties() {
        return properties.values();
    }

    public class_2769<?> getProperty(String name) {
        return properties.get(name);
    }

    /** Stand-in for net.minecraft.state.StateManager$Builder. */
    public static class class_2690<O, S extends class_2688<O, S>> {
        private final O owner;
        private final Map<String, class_2769<?>> properties = new LinkedHashMap<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        public class_2689.class_2690<O, S> method_11667(class_2769<?>... added) { // add
            for (class_2769<?> property : added) {
                // Only the value count and duplicate names are checked here, whereas Minecraft
                // also rejects property names outside its allowed character pattern.
                if (property.getValues().size() < 2) throw new IllegalArgumentException(property + " needs at least two values");
                if (properties.containsKey(property.getName())) throw new IllegalArgumentException(owner + " has property " + property.getName() + " twice");
                properties.put(property.getName(), property);
            }
            return this;
        }

        public class_2689<O, S> build(Factory<O, S> factory) {
            return new class_2689<>(owner, factory, properties);
        }
    }
}
