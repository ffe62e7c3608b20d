// Stand-in for Minecraft 1.20.1: net.minecraft.state.property.DirectionProperty.
package net.minecraft;

public class class_2753 extends class_2769<class_2350> {
    protected class_2753(String name, java.util.Collection<class_2350> values) {
        super(name, class_2350.class, values);
    }
}
