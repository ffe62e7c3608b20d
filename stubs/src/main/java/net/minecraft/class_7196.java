// Stand-in for Minecraft 1.20.1: net.minecraft.server.integrated.IntegratedServerLoader.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_7196  {
    public void method_41894(class_437 p0, String p1) { throw new UnsupportedOperationException(); } // start
}
