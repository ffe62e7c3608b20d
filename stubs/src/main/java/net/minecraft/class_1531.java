// Stand-in for Minecraft 1.20.1: net.minecraft.entity.decoration.ArmorStandEntity.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1531 extends class_1309 {

}
