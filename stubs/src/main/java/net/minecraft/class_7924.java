// Stand-in for Minecraft 1.20.1: net.minecraft.registry.RegistryKeys.
package net.minecraft;

/**
 * Holds only two of Minecraft's registry keys.
 */
public class class_7924 {
    public static final class_5321<class_2378<class_1535>> field_41209 = class_5321.ofRegistry(new class_2960("minecraft", "painting_variant")); // PAINTING_VARIANT
    public static final class_5321<class_2378<class_1937>> field_41223 = class_5321.ofRegistry(new class_2960("minecraft", "dimension")); // WORLD
}
