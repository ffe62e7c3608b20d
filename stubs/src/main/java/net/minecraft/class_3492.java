// Stand-in for Minecraft 1.20.1: net.minecraft.structure.StructurePlacementData.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3492  {

}
