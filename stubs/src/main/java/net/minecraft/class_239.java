// Stand-in for Minecraft 1.20.1: net.minecraft.util.hit.HitResult.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_239  {
    public class_239.class_240 method_17783() { throw new UnsupportedOperationException(); } // getType
    public class_243 method_17784() { throw new UnsupportedOperationException(); } // getPos
    /** Stand-in for net.minecraft.util.hit.HitResult$Type. */
    public static enum class_240  {
        field_1332, field_1333;
    }
}
