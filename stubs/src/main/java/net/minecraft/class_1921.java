// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.RenderLayer.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1921  {
    public static class_1921 method_23026(class_2960 p0) { throw new UnsupportedOperationException(); } // getEyes
    public static class_1921 method_23578(class_2960 p0) { throw new UnsupportedOperationException(); } // getEntityCutoutNoCull
    public static class_1921 method_23579() { throw new UnsupportedOperationException(); } // getCutoutMipped
    public static class_1921 method_23581() { throw new UnsupportedOperationException(); } // getCutout
    public static class_1921 method_23583() { throw new UnsupportedOperationException(); } // getTranslucent
}
