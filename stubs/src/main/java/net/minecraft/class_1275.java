// Stand-in for Minecraft 1.20.1: net.minecraft.util.Nameable.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1275  {
    class_2561 method_5477(); // getName
}
