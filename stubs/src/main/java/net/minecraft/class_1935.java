// Stand-in for Minecraft 1.20.1: net.minecraft.item.ItemConvertible.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1935  {
    class_1792 method_8389(); // asItem
}
