// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.model.json.ModelOverrideList.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_806  {
    public static class_806 field_4292; // EMPTY
}
