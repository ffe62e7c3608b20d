// Stand-in for Minecraft 1.20.1: net.minecraft.world.TestableWorld.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_3746  {
    class_2338 method_8598(class_2902.class_2903 p0, class_2338 p1); // getTopPosition
}
