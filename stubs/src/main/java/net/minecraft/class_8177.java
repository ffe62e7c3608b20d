// Stand-in for Minecraft 1.20.1: net.minecraft.block.BlockSetType.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public record class_8177()  {

}
