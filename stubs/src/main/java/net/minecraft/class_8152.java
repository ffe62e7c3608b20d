// Stand-in for Minecraft 1.20.1: net.minecraft.entity.Targeter.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_8152  {
    class_1309 method_5968(); // getTarget
}
