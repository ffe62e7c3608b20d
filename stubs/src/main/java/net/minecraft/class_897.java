// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.entity.EntityRenderer.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_897<T extends class_1297>  {
    public float field_4673; // shadowRadius
}
