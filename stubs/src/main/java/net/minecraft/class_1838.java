// Stand-in for Minecraft 1.20.1: net.minecraft.item.ItemUsageContext.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1838  {
    public class_2350 method_8042() { throw new UnsupportedOperationException(); } // getHorizontalPlayerFacing
    public class_1937 method_8045() { throw new UnsupportedOperationException(); } // getWorld
}
