// Stand-in for Minecraft 1.20.1: net.minecraft.state.property.BooleanProperty.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2746 extends class_2769<Boolean> {
    public static class_2746 method_11825(String p0) { throw new UnsupportedOperationException(); } // of
}
