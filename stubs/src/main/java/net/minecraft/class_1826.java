// Stand-in for Minecraft 1.20.1: net.minecraft.item.SpawnEggItem.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1826 extends class_1792 {

}
