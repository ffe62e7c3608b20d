// Stand-in for Minecraft 1.20.1: net.minecraft.world.PersistentStateManager.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_26  {
    public class_18 method_17924(java.util.function.Function p0, java.util.function.Supplier p1, String p2) { throw new UnsupportedOperationException(); } // getOrCreate
}
