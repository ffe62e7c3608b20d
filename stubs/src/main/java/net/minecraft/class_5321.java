// Stand-in for Minecraft 1.20.1: net.minecraft.registry.RegistryKey.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_5321<T>  {
    public static class_5321 method_29179(class_5321 p0, class_2960 p1) { throw new UnsupportedOperationException(); } // of
}
