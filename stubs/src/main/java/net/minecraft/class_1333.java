// Stand-in for Minecraft 1.20.1: net.minecraft.entity.ai.control.LookControl.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1333  {
    public void method_6226(class_1297 p0, float p1, float p2) { throw new UnsupportedOperationException(); } // lookAt
}
