// Stand-in for Minecraft 1.20.1: net.minecraft.client.texture.Sprite.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1058  {
    public float method_4570(double p0) { throw new UnsupportedOperationException(); } // getFrameV
    public float method_4580(double p0) { throw new UnsupportedOperationException(); } // getFrameU
}
