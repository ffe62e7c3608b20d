// Stand-in for Minecraft 1.20.1: net.minecraft.client.util.InputUtil.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3675  {
    public static class_3675.class_306 field_16237; // UNKNOWN_KEY
    public static boolean method_15987(long p0, int p1) { throw new UnsupportedOperationException(); } // isKeyPressed
    /** Stand-in for net.minecraft.client.util.InputUtil$Key. */
    public static class class_306  {
        public class_3675.class_307 method_1442() { throw new UnsupportedOperationException(); } // getCategory
        public int method_1444() { throw new UnsupportedOperationException(); } // getCode
    }
    /** Stand-in for net.minecraft.client.util.InputUtil$Type. */
    public static enum class_307  {
        field_1668;
    }
}
