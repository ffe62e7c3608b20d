// Stand-in for Minecraft 1.20.1: net.minecraft.world.GameMode.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public enum class_1934  {
    field_9216;
}
