// Stand-in for Minecraft 1.20.1: net.minecraft.resource.Resource.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3298  {
    public java.io.InputStream method_14482() { throw new UnsupportedOperationException(); } // getInputStream
}
