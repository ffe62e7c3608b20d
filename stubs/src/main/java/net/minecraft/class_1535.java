// Stand-in for Minecraft 1.20.1: net.minecraft.entity.decoration.painting.PaintingVariant.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1535  {

}
