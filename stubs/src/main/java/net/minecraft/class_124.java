// Stand-in for Minecraft 1.20.1: net.minecraft.util.Formatting (chat colours).
package net.minecraft;

public enum class_124 {
    field_1079(0xAA0000), // DARK_RED
    field_1065(0xFFAA00), // GOLD
    field_1060(0x55FF55), // GREEN
    field_1061(0xFF5555), // RED
    field_1054(0xFFFF55); // YELLOW

    private final int color;

    class_124(int color) { this.color = color; }

    /** The colour as 0xRRGGBB. */
    public Integer getColorValue() { return color; }
}
