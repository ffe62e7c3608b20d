// Stand-in for Minecraft 1.20.1: net.minecraft.state.property.BooleanProperty.
package net.minecraft;

import java.util.List;

public class class_2746 extends class_2769<Boolean> {
    protected class_2746(String name) {
        super(name, Boolean.class, List.of(true, false));
    }

    public static class_2746 method_11825(String name) { // of
        return new class_2746(name);
    }
}
