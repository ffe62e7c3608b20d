// Stand-in for Minecraft 1.20.1: net.minecraft.block.SlabBlock.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2482 extends class_2248 {

}
