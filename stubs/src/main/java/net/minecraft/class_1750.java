// Stand-in for Minecraft 1.20.1: net.minecraft.item.ItemPlacementContext.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1750 extends class_1838 {

}
