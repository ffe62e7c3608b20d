// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.model.ModelBakeSettings.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_3665  {

}
