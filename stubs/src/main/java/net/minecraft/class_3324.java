// Stand-in for Minecraft 1.20.1: net.minecraft.server.PlayerManager.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3324  {
    public java.util.List method_14571() { throw new UnsupportedOperationException(); } // getPlayerList
    public class_3222 method_14602(java.util.UUID p0) { throw new UnsupportedOperationException(); } // getPlayer
}
