// Stand-in for Minecraft 1.20.1: net.minecraft.client.gui.Element.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_364  {
    boolean method_25402(double p0, double p1, int p2); // mouseClicked
    boolean method_25404(int p0, int p1, int p2); // keyPressed
}
