// Stand-in for Minecraft 1.20.1: net.minecraft.util.Formatting (chat colours; text is drawn in the colour its caller gives).
package net.minecraft;

public enum class_124 {
    field_1079, // DARK_RED
    field_1065, // GOLD
    field_1060, // GREEN
    field_1061, // RED
    field_1054; // YELLOW
}
