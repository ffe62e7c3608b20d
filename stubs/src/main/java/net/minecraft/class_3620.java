// Stand-in for Minecraft 1.20.1: net.minecraft.block.MapColor.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3620  {
    public static class_3620 field_15977; // BROWN
    public static class_3620 field_15978; // GRAY
    public static class_3620 field_15979; // WHITE_GRAY
    public static class_3620 field_15982; // TERRACOTTA_RED
    public static class_3620 field_15986; // PALE_YELLOW
    public static class_3620 field_16005; // IRON_GRAY
    public static class_3620 field_16009; // BLACK
    public static class_3620 field_16010; // YELLOW
    public static class_3620 field_16014; // PURPLE
    public static class_3620 field_16020; // RED
    public static class_3620 field_16022; // WHITE
    public static class_3620 field_16023; // STONE_GRAY
    public static class_3620 field_33532; // DEEPSLATE_GRAY
}
