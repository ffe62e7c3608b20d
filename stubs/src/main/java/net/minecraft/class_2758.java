// Stand-in for Minecraft 1.20.1: net.minecraft.state.property.IntProperty.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2758 extends class_2769<Integer> {
    public static class_2758 method_11867(String p0, int p1, int p2) { throw new UnsupportedOperationException(); } // of
}
