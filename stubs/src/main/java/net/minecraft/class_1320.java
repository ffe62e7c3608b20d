// Stand-in for Minecraft 1.20.1: net.minecraft.entity.attribute.EntityAttribute.
package net.minecraft;

public class class_1320 {
    public final double fallback;

    public class_1320(double fallback) {
        this.fallback = fallback;
    }
}
