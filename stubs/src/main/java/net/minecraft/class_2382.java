// Stand-in for Minecraft 1.20.1: net.minecraft.util.math.Vec3i.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2382  {
    public int method_10260() { throw new UnsupportedOperationException(); } // getZ
    public double method_10262(class_2382 p0) { throw new UnsupportedOperationException(); } // getSquaredDistance
    public int method_10263() { throw new UnsupportedOperationException(); } // getX
    public int method_10264() { throw new UnsupportedOperationException(); } // getY
}
