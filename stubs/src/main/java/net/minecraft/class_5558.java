// Stand-in for Minecraft 1.20.1: net.minecraft.block.entity.BlockEntityTicker.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_5558<T extends class_2586>  {

}
