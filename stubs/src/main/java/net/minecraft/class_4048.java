// Stand-in for Minecraft 1.20.1: net.minecraft.entity.EntityDimensions (an entity's width and height).
package net.minecraft;

public class class_4048 {
    public final float field_18067; // width
    public final float field_18068; // height
    public final boolean fixed;

    public class_4048(float width, float height, boolean fixed) { field_18067 = width; field_18068 = height; this.fixed = fixed; }

    public static class_4048 method_18385(float width, float height) { return new class_4048(width, height, true); } // fixed

    /** The box of an entity of this size standing at x, y, z (feet centre). */
    public class_238 method_30231(double x, double y, double z) { // getBoxAt
        double h = field_18067 / 2.0;
        return new class_238(x - h, y, z - h, x + h, y + field_18068, z + h);
    }

    @Override public String toString() { return "EntityDimensions w=" + field_18067 + ", h=" + field_18068 + ", fixed=" + fixed; }
}
