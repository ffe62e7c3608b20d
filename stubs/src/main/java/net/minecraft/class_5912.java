// Stand-in for Minecraft 1.20.1: net.minecraft.resource.ResourceFactory.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_5912  {
    java.util.Optional method_14486(class_2960 p0); // getResource
}
