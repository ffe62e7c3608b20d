// Stand-in for Minecraft 1.20.1: net.minecraft.util.math.BlockBox.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3341  {
    public int method_35415() { throw new UnsupportedOperationException(); } // getMinX
    public int method_35416() { throw new UnsupportedOperationException(); } // getMinY
    public int method_35417() { throw new UnsupportedOperationException(); } // getMinZ
    public int method_35418() { throw new UnsupportedOperationException(); } // getMaxX
    public int method_35419() { throw new UnsupportedOperationException(); } // getMaxY
    public int method_35420() { throw new UnsupportedOperationException(); } // getMaxZ
}
