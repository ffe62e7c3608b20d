// Stand-in for Minecraft 1.20.1: net.minecraft.block.LightBlock.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_6089 extends class_2248 {
    public static class_2758 field_31187; // LEVEL_15
}
