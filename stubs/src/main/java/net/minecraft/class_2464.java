// Stand-in for Minecraft 1.20.1: net.minecraft.block.BlockRenderType.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public enum class_2464  {
    field_11456;
}
