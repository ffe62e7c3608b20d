// Stand-in for Minecraft 1.20.1: net.minecraft.client.option.KeyBinding.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_304  {
    public boolean method_1417(int p0, int p1) { throw new UnsupportedOperationException(); } // matchesKey
    public boolean method_1436() { throw new UnsupportedOperationException(); } // wasPressed
}
