// Stand-in for Minecraft 1.20.1: net.minecraft.entity.EntityType.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1299<T extends class_1297>  {
    public class_1297 method_5883(class_1937 p0) { throw new UnsupportedOperationException(); } // create
    public float method_17685() { throw new UnsupportedOperationException(); } // getWidth
    public class_4048 method_18386() { throw new UnsupportedOperationException(); } // getDimensions
}
