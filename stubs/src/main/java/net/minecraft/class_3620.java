// Stand-in for Minecraft 1.20.1: net.minecraft.block.MapColor (a colour a block shows on maps; no maps here).
package net.minecraft;

public class class_3620 {
    public static final class_3620 field_16022 = new class_3620(); // WHITE
    public static final class_3620 field_15978 = new class_3620(); // GRAY
    public static final class_3620 field_16020 = new class_3620(); // RED
    public static final class_3620 field_16009 = new class_3620(); // BLACK
    public static final class_3620 field_16023 = new class_3620(); // STONE_GRAY
    public static final class_3620 field_15979 = new class_3620(); // WHITE_GRAY
    public static final class_3620 field_15977 = new class_3620(); // BROWN
    public static final class_3620 field_16014 = new class_3620(); // PURPLE
    public static final class_3620 field_15982 = new class_3620(); // TERRACOTTA_RED
    public static final class_3620 field_33532 = new class_3620(); // DEEPSLATE_GRAY
    public static final class_3620 field_16005 = new class_3620(); // IRON_GRAY
    public static final class_3620 field_15986 = new class_3620(); // PALE_YELLOW
    public static final class_3620 field_16010 = new class_3620(); // YELLOW
}
