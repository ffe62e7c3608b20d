// Stand-in for Minecraft 1.20.1: net.minecraft.client.texture.SpriteAtlasTexture.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1059  {
    public static class_2960 field_5275; // BLOCK_ATLAS_TEXTURE
    public class_1058 method_4608(class_2960 p0) { throw new UnsupportedOperationException(); } // getSprite
}
