// Stand-in for Minecraft 1.20.1: net.minecraft.entity.data.TrackedData.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2940<T>  {

}
