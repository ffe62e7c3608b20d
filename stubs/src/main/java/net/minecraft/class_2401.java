// Stand-in for Minecraft 1.20.1: net.minecraft.block.LeverBlock.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2401 extends class_2248 {

}
