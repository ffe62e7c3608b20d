// Stand-in for Minecraft 1.20.1: net.minecraft.entity.decoration.painting.PaintingVariant (size in pixels).
package net.minecraft;

public class class_1535 {
    private final int width;
    private final int height;

    public class_1535(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
