// Stand-in for Minecraft 1.20.1: net.minecraft.client.world.ClientWorld.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_638 extends class_1937 {

}
