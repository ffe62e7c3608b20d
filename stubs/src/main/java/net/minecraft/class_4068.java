// Stand-in for Minecraft 1.20.1: net.minecraft.client.gui.Drawable.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_4068  {
    void method_25394(class_332 p0, int p1, int p2, float p3); // render
}
