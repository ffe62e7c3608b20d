// Stand-in for Minecraft 1.20.1: net.minecraft.client.gl.Framebuffer.
package net.minecraft;

public class class_276 {
    /**
     * Pixels live in an ARGB image here rather than in GPU textures as in Minecraft.
     */
    public java.awt.image.BufferedImage image;

    public class_276(int width, int height) {
        image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_ARGB);
    }
}
