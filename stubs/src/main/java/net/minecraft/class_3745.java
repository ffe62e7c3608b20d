// Stand-in for Minecraft 1.20.1: net.minecraft.entity.CrossbowUser.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_3745  {
    class_1309 method_5968(); // getTarget
}
