// Stand-in for Minecraft 1.20.1: net.minecraft.client.util.SpriteIdentifier (atlas id + texture id).
package net.minecraft;

public class class_4730 {
    private final class_2960 atlas, texture;

    public class_4730(class_2960 atlas, class_2960 texture) {
        this.atlas = atlas;
        this.texture = texture;
    }

    public class_2960 getAtlasId() { return atlas; }
    public class_2960 getTextureId() { return texture; }
}
