// Stand-in for Minecraft 1.20.1: net.minecraft.block.HorizontalFacingBlock.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2383 extends class_2248 {
    public static class_2753 field_11177; // FACING
}
