// Stand-in for Minecraft 1.20.1: net.minecraft.entity.EntityDimensions.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_4048  {
    public float field_18067; // width
    public float field_18068; // height
    public static class_4048 method_18385(float p0, float p1) { throw new UnsupportedOperationException(); } // fixed
    public class_238 method_30231(double p0, double p1, double p2) { throw new UnsupportedOperationException(); } // getBoxAt
}
