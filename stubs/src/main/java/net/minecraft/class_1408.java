// Stand-in for Minecraft 1.20.1: net.minecraft.entity.ai.pathing.EntityNavigation.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1408  {
    public boolean method_6335(class_1297 p0, double p1) { throw new UnsupportedOperationException(); } // startMovingTo
    public boolean method_6337(double p0, double p1, double p2, double p3) { throw new UnsupportedOperationException(); } // startMovingTo
    public void method_6340() { throw new UnsupportedOperationException(); } // stop
}
