// Stand-in for Minecraft 1.20.1: net.minecraft.state.property.DirectionProperty.
package net.minecraft;

import java.util.Collection;
import java.util.List;

public class class_2753 extends class_2769<class_2350> {
    protected class_2753(String name, Collection<class_2350> values) {
        super(name, class_2350.class, values);
    }

    public static class_2753 of(String name, class_2350... values) {
        return new class_2753(name, List.of(values));
    }

    /** North, east, south, west. */
    public static class_2753 horizontal(String name) {
        return of(name, class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039);
    }

    @Override
    public String name(class_2350 value) {
        return value.getName();
    }
}
