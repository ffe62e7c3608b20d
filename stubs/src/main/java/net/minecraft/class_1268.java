// Stand-in for Minecraft 1.20.1: net.minecraft.util.Hand.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public enum class_1268  {
    field_5808;
}
