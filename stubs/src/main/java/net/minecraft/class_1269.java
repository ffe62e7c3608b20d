// Stand-in for Minecraft 1.20.1: net.minecraft.util.ActionResult.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public enum class_1269  {
    field_5811, field_5812, field_21466;
}
