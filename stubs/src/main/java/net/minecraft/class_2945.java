// Stand-in for Minecraft 1.20.1: net.minecraft.entity.data.DataTracker.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private static int nextId;
    private final Map<class_2940<?>, Object> values = new HashMap<>();

    public <T> void method_12778(class_2940<T> key, T value) { // set
        if (!values.containsKey(key)) throw new IllegalArgumentException("Data " + key + " is not tracked");
        values.put(key, value);
    }

    public <T> void method_12784(class_2940<T> key, T value) { // startTracking
        values.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) { // get
        if (!values.containsKey(key)) throw new IllegalArgumentException("Data " + key + " is not tracked");
        return (T) values.get(key);
    }

    public static <T> class_2940<T> method_12791(Class<? extends class_1297> owner, class_2941<T> handler) { // registerData
        // Ids come from one counter shared by every class, whereas Minecraft numbers them per
        // entity class.
        return new class_2940<>(nextId++, handler);
    }
}
