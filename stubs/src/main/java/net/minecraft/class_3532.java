// Stand-in for Minecraft 1.20.1: net.minecraft.util.math.MathHelper.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3532  {
    public static int method_15340(int p0, int p1, int p2) { throw new UnsupportedOperationException(); } // clamp
    public static double method_15349(double p0, double p1) { throw new UnsupportedOperationException(); } // atan2
    public static float method_15363(float p0, float p1, float p2) { throw new UnsupportedOperationException(); } // clamp
    public static float method_15374(float p0) { throw new UnsupportedOperationException(); } // sin
    public static float method_16439(float p0, float p1, float p2) { throw new UnsupportedOperationException(); } // lerp
}
