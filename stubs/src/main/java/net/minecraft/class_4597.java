// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.VertexConsumerProvider (one consumer per render layer).
package net.minecraft;

@FunctionalInterface
public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);
}
