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
}
