// Stand-in for Minecraft 1.20.1: net.minecraft.client.texture.SpriteAtlasTexture (hands each id its own grid cell).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1059 {
    public static final class_2960 field_5275 = new class_2960("minecraft:textures/atlas/blocks.png"); // BLOCK_ATLAS_TEXTURE
    private static final int GRID = 64;
    public final class_2960 id;
    private final Map<class_2960, class_1058> sprites = new LinkedHashMap<>();

    public class_1059(class_2960 id) { this.id = id; }

    /**
     * Any id gets its own new grid cell here, unlike Minecraft, which returns its missing sprite
     * for an id not in the atlas.
     */
    public synchronized class_1058 method_4608(class_2960 spriteId) { // getSprite
        return sprites.computeIfAbsent(spriteId, k -> {
            int n = sprites.size(), col = n % GRID, row = (n / GRID) % GRID;
            float s = 1f / GRID;
            return new class_1058(k, col * s, row * s, (col + 1) * s, (row + 1) * s);
        });
    }
}
