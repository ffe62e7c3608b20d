// Stand-in for Minecraft 1.20.1: net.minecraft.entity.EntityPose.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public enum class_4050  {
    ;
}
