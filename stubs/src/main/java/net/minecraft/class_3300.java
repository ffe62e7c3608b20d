// Stand-in for Minecraft 1.20.1: net.minecraft.resource.ResourceManager.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_3300 extends class_5912 {
    java.util.Map method_14488(String p0, java.util.function.Predicate p1); // findResources
}
