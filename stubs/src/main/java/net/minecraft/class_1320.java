// Stand-in for Minecraft 1.20.1: net.minecraft.entity.attribute.EntityAttribute.
package net.minecraft;

public class class_1320 {
    public final String name;
    public final double fallback;

    public class_1320(String name, double fallback) {
        this.name = name;
        this.fallback = fallback;
    }
}
