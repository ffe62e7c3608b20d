// Stand-in for Minecraft 1.20.1: net.minecraft.util.math.Vec3d (immutable double vector).
package net.minecraft;

public class class_243 implements class_2374 {
    public static final class_243 field_1353 = new class_243(0, 0, 0); // ZERO
    public final double field_1352; // x
    public final double field_1351; // y
    public final double field_1350; // z

    public class_243(double x, double y, double z) { field_1352 = x; field_1351 = y; field_1350 = z; }

    @Override public double method_10216() { return field_1352; } // getX
    @Override public double method_10214() { return field_1351; } // getY
    @Override public double method_10215() { return field_1350; } // getZ

    public static class_243 method_24954(class_2382 v) { return new class_243(v.method_10263(), v.method_10264(), v.method_10260()); } // of
    public static class_243 method_24953(class_2382 v) { return new class_243(v.method_10263() + 0.5, v.method_10264() + 0.5, v.method_10260() + 0.5); } // ofCenter
    public static class_243 method_24955(class_2382 v) { return new class_243(v.method_10263() + 0.5, v.method_10264(), v.method_10260() + 0.5); } // ofBottomCenter

    /** Unit look vector for a pitch and yaw in degrees (yaw 0 looks toward +z, 90 toward -x; pitch 90 looks down). */
    public static class_243 method_1030(float pitch, float yaw) { // fromPolar
        double p = Math.toRadians(pitch), y = Math.toRadians(yaw);
        double h = Math.cos(p);
        return new class_243(-Math.sin(y) * h, -Math.sin(p), Math.cos(y) * h);
    }

    public class_243 method_1031(double x, double y, double z) { return new class_243(field_1352 + x, field_1351 + y, field_1350 + z); } // add
    public class_243 method_1019(class_243 o) { return method_1031(o.field_1352, o.field_1351, o.field_1350); } // add
    public class_243 method_1020(class_243 o) { return method_1031(-o.field_1352, -o.field_1351, -o.field_1350); } // subtract
    public class_243 method_1021(double f) { return new class_243(field_1352 * f, field_1351 * f, field_1350 * f); } // multiply
    public double method_1026(class_243 o) { return field_1352 * o.field_1352 + field_1351 * o.field_1351 + field_1350 * o.field_1350; } // dotProduct
    public double method_1033() { return Math.sqrt(method_1026(this)); } // length
    public double method_37268() { return field_1352 * field_1352 + field_1350 * field_1350; } // horizontalLengthSquared
    public class_243 method_1029() { // normalize
        double l = method_1033();
        return l < 1.0E-4 ? field_1353 : new class_243(field_1352 / l, field_1351 / l, field_1350 / l);
    }
    public double method_1028(double x, double y, double z) { // squaredDistanceTo
        double dx = field_1352 - x, dy = field_1351 - y, dz = field_1350 - z;
        return dx * dx + dy * dy + dz * dz;
    }
    public double method_1025(class_243 o) { return method_1028(o.field_1352, o.field_1351, o.field_1350); } // squaredDistanceTo
    public double method_1022(class_243 o) { return Math.sqrt(method_1025(o)); } // distanceTo
    public class_243 method_35590(class_243 to, double d) { // lerp
        return new class_243(field_1352 + (to.field_1352 - field_1352) * d, field_1351 + (to.field_1351 - field_1351) * d,
                field_1350 + (to.field_1350 - field_1350) * d);
    }
    /** Rotates about the y axis by the angle in radians. */
    public class_243 method_1024(float a) { // rotateY
        double c = Math.cos(a), s = Math.sin(a);
        return new class_243(field_1352 * c + field_1350 * s, field_1351, field_1350 * c - field_1352 * s);
    }

    @Override public boolean equals(Object o) {
        return this == o || o instanceof class_243 v && Double.compare(v.field_1352, field_1352) == 0
                && Double.compare(v.field_1351, field_1351) == 0 && Double.compare(v.field_1350, field_1350) == 0;
    }
    @Override public int hashCode() {
        return java.util.Objects.hash(field_1352, field_1351, field_1350);
    }
    @Override public String toString() { return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")"; }
}
