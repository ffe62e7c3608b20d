// Stand-in for Minecraft 1.20.1: net.minecraft.util.Identifier.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2960  {
    public String method_12832() { throw new UnsupportedOperationException(); } // getPath
    public String method_12836() { throw new UnsupportedOperationException(); } // getNamespace
}
