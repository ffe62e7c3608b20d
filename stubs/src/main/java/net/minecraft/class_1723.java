// Stand-in for Minecraft 1.20.1: net.minecraft.screen.PlayerScreenHandler.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1723  {
    public static class_2960 field_21668; // BLOCK_ATLAS_TEXTURE
    public class_8566 method_29281() { throw new UnsupportedOperationException(); } // getCraftingInput
}
