// Stand-in for Minecraft 1.20.1: net.minecraft.world.Heightmap.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2902  {
    /** Stand-in for net.minecraft.world.Heightmap$Type. */
    public static enum class_2903  {
        field_13203;
    }
}
