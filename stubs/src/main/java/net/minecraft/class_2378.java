// Stand-in for Minecraft 1.20.1: net.minecraft.registry.Registry.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_2378<T>  {
    class_2960 method_10221(Object p0); // getId
    Object method_10223(class_2960 p0); // get
    static Object method_10230(class_2378 p0, class_2960 p1, Object p2) { throw new UnsupportedOperationException(); } // register
    java.util.Optional method_40264(class_5321 p0); // getEntry
}
