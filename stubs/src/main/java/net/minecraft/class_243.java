// Stand-in for Minecraft 1.20.1: net.minecraft.util.math.Vec3d.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_243  {
    public double field_1350; // z
    public double field_1351; // y
    public double field_1352; // x
    public static class_243 field_1353; // ZERO
    public class_243 method_1019(class_243 p0) { throw new UnsupportedOperationException(); } // add
    public class_243 method_1020(class_243 p0) { throw new UnsupportedOperationException(); } // subtract
    public class_243 method_1021(double p0) { throw new UnsupportedOperationException(); } // multiply
    public double method_1022(class_243 p0) { throw new UnsupportedOperationException(); } // distanceTo
    public class_243 method_1024(float p0) { throw new UnsupportedOperationException(); } // rotateY
    public double method_1025(class_243 p0) { throw new UnsupportedOperationException(); } // squaredDistanceTo
    public double method_1026(class_243 p0) { throw new UnsupportedOperationException(); } // dotProduct
    public double method_1028(double p0, double p1, double p2) { throw new UnsupportedOperationException(); } // squaredDistanceTo
    public class_243 method_1029() { throw new UnsupportedOperationException(); } // normalize
    public static class_243 method_1030(float p0, float p1) { throw new UnsupportedOperationException(); } // fromPolar
    public class_243 method_1031(double p0, double p1, double p2) { throw new UnsupportedOperationException(); } // add
    public double method_1033() { throw new UnsupportedOperationException(); } // length
    public static class_243 method_24953(class_2382 p0) { throw new UnsupportedOperationException(); } // ofCenter
    public static class_243 method_24954(class_2382 p0) { throw new UnsupportedOperationException(); } // of
    public static class_243 method_24955(class_2382 p0) { throw new UnsupportedOperationException(); } // ofBottomCenter
    public class_243 method_35590(class_243 p0, double p1) { throw new UnsupportedOperationException(); } // lerp
    public double method_37268() { throw new UnsupportedOperationException(); } // horizontalLengthSquared
}
