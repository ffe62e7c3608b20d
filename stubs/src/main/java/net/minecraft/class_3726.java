// Stand-in for Minecraft 1.20.1: net.minecraft.block.ShapeContext.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_3726  {
    static class_3726 method_16194() { throw new UnsupportedOperationException(); } // absent
}
