// Stand-in for Minecraft 1.20.1: net.minecraft.util.shape.VoxelShapes.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_259  {
    public static class_265 method_1073() { throw new UnsupportedOperationException(); } // empty
    public static class_265 method_1084(class_265 p0, class_265 p1) { throw new UnsupportedOperationException(); } // union
}
