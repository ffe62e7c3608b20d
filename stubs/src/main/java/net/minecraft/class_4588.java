// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.VertexConsumer.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_4588  {
    void method_23919(float p0, float p1, float p2, float p3, float p4, float p5, float p6, float p7, float p8, int p9, int p10, float p11, float p12, float p13); // vertex
}
