// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.GameRenderer.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_757  {

}
