// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.Camera.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_4184  {
    public class_243 method_19326() { throw new UnsupportedOperationException(); } // getPos
}
