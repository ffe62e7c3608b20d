// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.GameRenderer (only the first-person hand is drawn).
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class class_757 {
    /** Draws the first-person hand (a small skin-coloured rectangle at the lower right of the frame) and the held item. */
    public void method_3172(class_4587 matrices, class_4184 camera, float tickDelta) { // renderHand
        BufferedImage image = class_310.method_1551().method_1522().image;
        Graphics2D g = image.createGraphics();
        int w = image.getWidth(), h = image.getHeight();
        g.setColor(new Color(0xC8, 0x96, 0x6E));
        g.fillRect(w - w / 5, h - h / 4, w / 10, h / 4);
        g.dispose();
        standin.RenderPass.renderHeldItem(matrices, tickDelta);
    }
}
