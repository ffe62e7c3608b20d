// Stand-in for Minecraft 1.20.1: net.minecraft.client.util.ScreenshotRecorder.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_318  {
    public static void method_22690(java.io.File p0, String p1, class_276 p2, java.util.function.Consumer p3) { throw new UnsupportedOperationException(); } // saveScreenshot
}
