// Stand-in for Minecraft 1.20.1: net.minecraft.util.math.MathHelper (small math helpers).
package net.minecraft;

public class class_3532 {
    public static int method_15340(int v, int min, int max) { return v < min ? min : Math.min(v, max); } // clamp
    public static float method_15363(float v, float min, float max) { return v < min ? min : Math.min(v, max); } // clamp
    public static double method_15349(double y, double x) { return Math.atan2(y, x); } // atan2
    /**
     * Exact Math.sin, unlike Minecraft's, which reads a 65536-entry lookup table.
     */
    public static float method_15374(float a) { return (float) Math.sin(a); } // sin
    public static float method_16439(float delta, float start, float end) { return start + delta * (end - start); } // lerp
}
