// Stand-in for Minecraft 1.20.1: net.minecraft.util.math.Direction.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public enum class_2350  {
    field_11034, field_11035, field_11036, field_11039, field_11043;
    public float method_10144() { throw new UnsupportedOperationException(); } // asRotation
    public static class_2350 method_10147(float p0, float p1, float p2) { throw new UnsupportedOperationException(); } // getFacing
    public class_2350 method_10153() { throw new UnsupportedOperationException(); } // getOpposite
    public class_2350.class_2351 method_10166() { throw new UnsupportedOperationException(); } // getAxis
    public static class_2350 method_10168(String p0) { throw new UnsupportedOperationException(); } // byName
    /** Stand-in for net.minecraft.util.math.Direction$Axis. */
    public static enum class_2351  {
        field_11048, field_11052;
    }
    /** Stand-in for net.minecraft.util.math.Direction$Type. */
    public static enum class_2353  {
        field_11062;
        public class_2350 method_10183(class_5819 p0) { throw new UnsupportedOperationException(); } // random
    }
}
