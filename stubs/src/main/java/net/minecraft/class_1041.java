// Stand-in for Minecraft 1.20.1: net.minecraft.client.util.Window (a fixed 854x480 frame at GUI scale 2).
package net.minecraft;

public class class_1041 {
    public long method_4490() { return 1L; } // getHandle (non-zero: a window exists)
    public int getFramebufferWidth() { return 854; }
    public int getFramebufferHeight() { return 480; }
    public int getScaleFactor() { return class_332.SCALE; }
    public int getScaledWidth() { return getFramebufferWidth() / getScaleFactor(); }
    public int getScaledHeight() { return getFramebufferHeight() / getScaleFactor(); }
}
