// Stand-in for Minecraft 1.20.1: net.minecraft.client.font.TextRenderer.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_327  {
    public int field_2000; // fontHeight
    public int method_1727(String p0) { throw new UnsupportedOperationException(); } // getWidth
}
