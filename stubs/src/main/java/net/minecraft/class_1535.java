// Stand-in for Minecraft 1.20.1: net.minecraft.entity.decoration.painting.PaintingVariant (its size is not kept: no painting is drawn here).
package net.minecraft;

public class class_1535 {
    public class_1535(int width, int height) {
    }
}
