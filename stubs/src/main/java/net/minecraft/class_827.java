// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.block.entity.BlockEntityRenderer.
package net.minecraft;

/**
 * Has only render; Minecraft's interface also has default methods for render distance and bounds.
 */
public interface class_827<T extends class_2586> {
    void method_3569(T entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay); // render
}
