// Stand-in for Minecraft 1.20.1: net.minecraft.state.property.Property.
package net.minecraft;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;
    private final java.util.List<T> values;

    protected class_2769(String name, Class<T> type, java.util.Collection<T> values) {
        this.name = name;
        this.type = type;
        this.values = java.util.List.copyOf(values);
    }

    public String getName() {
        return name;
    }

    public Class<T> getType() {
        return type;
    }

    public java.util.List<T> getValues() {
        return values;
    }

    @Override
    public String toString() {
        return name;
    }

    /** The value's name as block-state files spell it (true, 3, north). */
    public static String valueName(Object value) {
        return value instanceof class_2350 d ? d.getName() : String.valueOf(value).toLowerCase(java.util.Locale.ROOT);
    }

    /** The value's name as written in block state strings and structure files. */
    public String name(T value) {
        return String.valueOf(value);
    }
}
