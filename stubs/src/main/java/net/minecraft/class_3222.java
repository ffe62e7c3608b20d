// Stand-in for Minecraft 1.20.1: net.minecraft.server.network.ServerPlayerEntity.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public class_3244 field_13987; // networkHandler
    public boolean method_7336(class_1934 p0) { throw new UnsupportedOperationException(); } // changeGameMode
    public void method_14251(class_3218 p0, double p1, double p2, double p3, float p4, float p5) { throw new UnsupportedOperationException(); } // teleport
    public class_3218 method_51469() { throw new UnsupportedOperationException(); } // getServerWorld
}
