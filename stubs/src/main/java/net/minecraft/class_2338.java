// Stand-in for Minecraft 1.20.1: net.minecraft.util.math.BlockPos.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2338 extends class_2382 {
    public class_2338 method_10059(class_2382 p0) { throw new UnsupportedOperationException(); } // subtract
    public class_2338 method_10062() { throw new UnsupportedOperationException(); } // toImmutable
    public long method_10063() { throw new UnsupportedOperationException(); } // asLong
    public static long method_10064(int p0, int p1, int p2) { throw new UnsupportedOperationException(); } // asLong
    public class_2338 method_10069(int p0, int p1, int p2) { throw new UnsupportedOperationException(); } // add
    public class_2338 method_10074() { throw new UnsupportedOperationException(); } // down
    public class_2338 method_10079(class_2350 p0, int p1) { throw new UnsupportedOperationException(); } // offset
    public class_2338 method_10084() { throw new UnsupportedOperationException(); } // up
    public class_2338 method_10086(int p0) { throw new UnsupportedOperationException(); } // up
    public class_2338 method_10093(class_2350 p0) { throw new UnsupportedOperationException(); } // offset
    public static Iterable method_10094(int p0, int p1, int p2, int p3, int p4, int p5) { throw new UnsupportedOperationException(); } // iterate
    public static Iterable method_10097(class_2338 p0, class_2338 p1) { throw new UnsupportedOperationException(); } // iterate
    public static Iterable method_25996(class_2338 p0, int p1, int p2, int p3) { throw new UnsupportedOperationException(); } // iterateOutwards
    public static class_2338 method_49637(double p0, double p1, double p2) { throw new UnsupportedOperationException(); } // ofFloored
    public static class_2338 method_49638(class_2374 p0) { throw new UnsupportedOperationException(); } // ofFloored
    /** Stand-in for net.minecraft.util.math.BlockPos$Mutable. */
    public static class class_2339 extends class_2338 {
        public class_2338.class_2339 method_10103(int p0, int p1, int p2) { throw new UnsupportedOperationException(); } // set
    }
}
