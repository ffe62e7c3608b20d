// Stand-in for Minecraft 1.20.1: net.minecraft.resource.SynchronousResourceReloader.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_4013  {
    void method_14491(class_3300 p0); // reload
}
