// Stand-in for Minecraft 1.20.1: net.minecraft.resource.ResourceType.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public enum class_3264  {
    field_14188;
}
