// Stand-in for Minecraft 1.20.1: net.minecraft.client.font.TextRenderer (a fixed 6-px-a-character font, 9 px high).
package net.minecraft;

public class class_327 {
    public final int field_2000 = class_332.FONT_HEIGHT; // fontHeight

    public int method_1727(String text) { return text == null ? 0 : text.length() * class_332.CHAR_WIDTH; } // getWidth
}
