// Stand-in for Minecraft 1.20.1: net.minecraft.world.CollisionView.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1941 extends class_1922 {
    boolean method_8587(class_1297 p0, class_238 p1); // isSpaceEmpty
}
