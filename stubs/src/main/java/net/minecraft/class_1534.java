// Stand-in for Minecraft 1.20.1: net.minecraft.entity.decoration.painting.PaintingEntity.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1534 extends class_1297 {

}
