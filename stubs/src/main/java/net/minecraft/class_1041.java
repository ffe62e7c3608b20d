// Stand-in for Minecraft 1.20.1: net.minecraft.client.util.Window.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1041  {
    public long method_4490() { throw new UnsupportedOperationException(); } // getHandle
}
