// Stand-in for Minecraft 1.20.1: net.minecraft.block.BlockEntityProvider.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_2343  {
    class_2586 method_10123(class_2338 p0, class_2680 p1); // createBlockEntity
    class_5558 method_31645(class_1937 p0, class_2680 p1, class_2591 p2); // getTicker
}
