// Stand-in for Minecraft 1.20.1: net.minecraft.client.texture.NativeImage (a decoded image, colours packed ABGR).
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class class_1011 implements AutoCloseable {
    private final BufferedImage image;

    private class_1011(BufferedImage image) { this.image = image; }

    public static class_1011 method_4309(InputStream in) throws IOException { // read
        BufferedImage image = ImageIO.read(in);
        if (image == null) throw new IOException("Unreadable image");
        return new class_1011(image);
    }

    public int method_4307() { return image.getWidth(); } // getWidth
    public int method_4323() { return image.getHeight(); } // getHeight

    /** Alpha in the top byte, then blue, green, red: the byte order RGBA read as a little-endian int. */
    public int method_4315(int x, int y) { // getColor
        int argb = image.getRGB(x, y);
        return (argb & 0xFF00FF00) | ((argb & 0xFF) << 16) | ((argb >> 16) & 0xFF);
    }

    @Override
    public void close() {
    }
}
