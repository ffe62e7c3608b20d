// Stand-in for Minecraft 1.20.1: net.minecraft.client.sound.SoundInstance.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1113  {

}
