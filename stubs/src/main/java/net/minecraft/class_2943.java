// Stand-in for Minecraft 1.20.1: net.minecraft.entity.data.TrackedDataHandlerRegistry.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2943  {
    public static class_2941 field_13323; // BOOLEAN
}
