// Stand-in for Minecraft 1.20.1: net.minecraft.inventory.Inventory.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1263  {
    class_1799 method_5438(int p0); // getStack
    int method_5439(); // size
    void method_5447(int p0, class_1799 p1); // setStack
    int method_18861(class_1792 p0); // count
}
