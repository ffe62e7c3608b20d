// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.OverlayTexture.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_4608  {
    public static int field_21444; // DEFAULT_UV
}
