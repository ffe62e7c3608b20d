// Stand-in for Minecraft 1.20.1: net.minecraft.entity.attribute.DefaultAttributeContainer.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5132 {
    private final Map<class_1320, Double> values;

    private class_5132(Map<class_1320, Double> values) {
        this.values = values;
    }

    public double getValue(class_1320 attribute) {
        // An attribute that was never added gives its fallback here, unlike Minecraft, which
        // throws IllegalArgumentException.
        return values.getOrDefault(attribute, attribute.fallback);
    }

    /** Stand-in for net.minecraft.entity.attribute.DefaultAttributeContainer$Builder. */
    public static class class_5133 {
        private final Map<class_1320, Double> values = new HashMap<>();

        public class_5133 method_26868(class_1320 attribute, double value) { // add
            values.put(attribute, value);
            return this;
        }

        public class_5132 build() {
            return new class_5132(new HashMap<>(values));
        }
    }
}
