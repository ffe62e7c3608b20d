// Stand-in for Minecraft 1.20.1: net.minecraft.util.TypedActionResult.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1271<T>  {
    public static class_1271 method_29237(Object p0, boolean p1) { throw new UnsupportedOperationException(); } // success
}
