// Stand-in for Minecraft 1.20.1: net.minecraft.util.shape.VoxelShape.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_265  {
    public java.util.List method_1090() { throw new UnsupportedOperationException(); } // getBoundingBoxes
    public class_265 method_1097() { throw new UnsupportedOperationException(); } // simplify
    public double method_1105(class_2350.class_2351 p0) { throw new UnsupportedOperationException(); } // getMax
    public boolean method_1110() { throw new UnsupportedOperationException(); } // isEmpty
}
