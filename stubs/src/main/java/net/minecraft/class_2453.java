// Stand-in for Minecraft 1.20.1: net.minecraft.block.RedstoneLampBlock.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2453 extends class_2248 {
    public static class_2746 field_11413; // LIT
}
