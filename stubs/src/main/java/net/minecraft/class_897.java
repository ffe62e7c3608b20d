// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.entity.EntityRenderer.
package net.minecraft;

public class class_897<T extends class_1297> {
    public float field_4673; // shadowRadius

    protected class_897(class_5617.class_5618 ctx) {
    }

    /** Draws the entity; the matrices are already at the entity's position relative to the camera. */
    public void render(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
    }
}
