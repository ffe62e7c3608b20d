// Stand-in for Minecraft 1.20.1: net.minecraft.command.CommandSource.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_2172  {
    boolean method_9259(int p0); // hasPermissionLevel
}
