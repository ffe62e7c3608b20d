// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.block.entity.BlockEntityRendererFactories.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_5616  {
    public static void method_32144(class_2591 p0, class_5614 p1) { throw new UnsupportedOperationException(); } // register
}
