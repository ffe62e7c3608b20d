// Stand-in for Fabric API: FabricDefaultAttributeRegistry, default attributes of mod entity types.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_5132;

public final class FabricDefaultAttributeRegistry {
    private FabricDefaultAttributeRegistry() {}

    private static final Map<class_1299<?>, class_5132.class_5133> ATTRIBUTES = new ConcurrentHashMap<>();

    public static void register(class_1299<? extends class_1309> type, class_5132.class_5133 builder) {
        if (ATTRIBUTES.putIfAbsent(type, builder) != null)
            throw new IllegalStateException("Default attributes of " + type + " registered twice");
    }

    /** Host lookup: the attribute builder registered for a type, or null when none was. */
    public static class_5132.class_5133 lookup(class_1299<?> type) { return ATTRIBUTES.get(type); }
}
