// Stand-in for Minecraft 1.20.1: net.minecraft.state.property.IntProperty (min..max inclusive).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2758 extends class_2769<Integer> {
    public final int min;
    public final int max;

    protected class_2758(String name, int min, int max) {
        super(name, Integer.class, range(min, max));
        this.min = min;
        this.max = max;
    }

    private static List<Integer> range(int min, int max) {
        if (min < 0 || max <= min) throw new IllegalArgumentException("Bad range " + min + ".." + max);
        List<Integer> values = new ArrayList<>();
        for (int i = min; i <= max; i++) values.add(i);
        return values;
    }

    public static class_2758 method_11867(String name, int min, int max) { // of
        return new class_2758(name, min, max);
    }
}
