// Stand-in for Minecraft 1.20.1: net.minecraft.client.util.Window (its handle; the frame is class_332's 854x480 image).
package net.minecraft;

public class class_1041 {
    public long method_4490() { return 1L; } // getHandle (non-zero: a window exists)
}
