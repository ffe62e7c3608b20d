// Stand-in for Minecraft 1.20.1: net.minecraft.world.PersistentState.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_18  {
    public class_2487 method_75(class_2487 p0) { throw new UnsupportedOperationException(); } // writeNbt
    public void method_80() { throw new UnsupportedOperationException(); } // markDirty
}
