// Stand-in for Minecraft 1.20.1: net.minecraft.server.network.ServerPlayNetworkHandler.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3244  {
    public class_3222 field_14140; // player
}
