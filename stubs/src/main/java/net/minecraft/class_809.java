// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.model.json.ModelTransformation.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_809  {
    public static class_809 field_4301; // NONE
}
