// Stand-in for Minecraft 1.20.1: net.minecraft.block.BlockWithEntity.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2237 extends class_2248 implements class_2343 {
    public class_5558 method_31618(class_2591 p0, class_2591 p1, class_5558 p2) { throw new UnsupportedOperationException(); } // checkType
}
