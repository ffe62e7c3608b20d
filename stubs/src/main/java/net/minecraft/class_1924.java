// Stand-in for Minecraft 1.20.1: net.minecraft.world.EntityView.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1924  {
    java.util.List method_8390(Class p0, class_238 p1, java.util.function.Predicate p2); // getEntitiesByClass
    java.util.List method_18456(); // getPlayers
    class_1657 method_18470(java.util.UUID p0); // getPlayerByUuid
}
