// Stand-in for Minecraft 1.20.1: net.minecraft.block.piston.PistonBehavior.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public enum class_3619  {
    field_15971;
}
