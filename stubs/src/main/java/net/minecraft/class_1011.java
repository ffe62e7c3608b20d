// Stand-in for Minecraft 1.20.1: net.minecraft.client.texture.NativeImage.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1011  {
    public int method_4307() { throw new UnsupportedOperationException(); } // getWidth
    public static class_1011 method_4309(java.io.InputStream p0) { throw new UnsupportedOperationException(); } // read
    public int method_4315(int p0, int p1) { throw new UnsupportedOperationException(); } // getColor
    public int method_4323() { throw new UnsupportedOperationException(); } // getHeight
}
