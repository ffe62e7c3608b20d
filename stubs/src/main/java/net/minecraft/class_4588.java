// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.VertexConsumer (receives one vertex per call).
package net.minecraft;

public interface class_4588 {
    // vertex(x, y, z, red, green, blue, alpha, u, v, overlay, light, normalX, normalY, normalZ)
    void method_23919(float x, float y, float z, float red, float green, float blue, float alpha,
                      float u, float v, int overlay, int light, float normalX, float normalY, float normalZ);
}
