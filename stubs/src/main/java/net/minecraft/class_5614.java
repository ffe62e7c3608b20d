// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.block.entity.BlockEntityRendererFactory.
package net.minecraft;

@FunctionalInterface
public interface class_5614<T extends class_2586> {
    /** ctx: the client the renderer is made for. */
    class_827<T> create(Object ctx);
}
