// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.entity.EntityRendererFactory.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_5617  {
    /** Stand-in for net.minecraft.client.render.entity.EntityRendererFactory$Context. */
    public static class class_5618  {
    }
}
