// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.model.BakedQuad.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_777  {

}
