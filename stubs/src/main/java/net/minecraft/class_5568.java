// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.EntityLike.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_5568  {
    int method_5628(); // getId
    java.util.UUID method_5667(); // getUuid
    class_2338 method_24515(); // getBlockPos
}
