// Stand-in for Minecraft 1.20.1: net.minecraft.client.network.ClientPlayerEntity.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_746 extends class_1657 {

}
