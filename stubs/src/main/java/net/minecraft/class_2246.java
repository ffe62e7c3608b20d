// Stand-in for Minecraft 1.20.1: net.minecraft.block.Blocks.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2246  {
    public static class_2248 field_10107; // WHITE_CONCRETE
    public static class_2248 field_10124; // AIR
    public static class_2248 field_31037; // LIGHT
}
