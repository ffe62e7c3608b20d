// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.WorldRenderer.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_761  {
    public static int method_23794(class_1920 p0, class_2338 p1) { throw new UnsupportedOperationException(); } // getLightmapCoordinates
}
