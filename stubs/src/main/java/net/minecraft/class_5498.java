// Stand-in for Minecraft 1.20.1: net.minecraft.client.option.Perspective.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public enum class_5498  {
    field_26664, field_26665, field_26666;
}
