// Stand-in for Minecraft 1.20.1: net.minecraft.util.Formatting.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public enum class_124  {
    field_1054, field_1060, field_1061, field_1065, field_1079;
}
