// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.block.entity.BlockEntityRenderer.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_827<T extends class_2586>  {
    void method_3569(class_2586 p0, float p1, class_4587 p2, class_4597 p3, int p4, int p5); // render
}
