// Stand-in for Minecraft 1.20.1: net.minecraft.block.Block.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2248 extends class_4970 implements class_1935 {
    public void method_9496(class_2680 p0, class_1937 p1, class_2338 p2, class_5819 p3) { throw new UnsupportedOperationException(); } // randomDisplayTick
    public void method_9515(class_2689.class_2690 p0) { throw new UnsupportedOperationException(); } // appendProperties
    public static class_265 method_9541(double p0, double p1, double p2, double p3, double p4, double p5) { throw new UnsupportedOperationException(); } // createCuboidShape
    public class_2680 method_9564() { throw new UnsupportedOperationException(); } // getDefaultState
    public boolean method_9579(class_2680 p0, class_1922 p1, class_2338 p2) { throw new UnsupportedOperationException(); } // isTransparent
    public void method_9590(class_2680 p0) { throw new UnsupportedOperationException(); } // setDefaultState
    public class_2680 method_9605(class_1750 p0) { throw new UnsupportedOperationException(); } // getPlacementState
}
