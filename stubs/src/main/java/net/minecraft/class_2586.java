// Stand-in for Minecraft 1.20.1: net.minecraft.block.entity.BlockEntity.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2586  {
    public class_1937 field_11863; // world
    public class_2338 field_11867; // pos
    public void method_11007(class_2487 p0) { throw new UnsupportedOperationException(); } // writeNbt
    public class_2680 method_11010() { throw new UnsupportedOperationException(); } // getCachedState
    public void method_11014(class_2487 p0) { throw new UnsupportedOperationException(); } // readNbt
    public class_2338 method_11016() { throw new UnsupportedOperationException(); } // getPos
}
