// Stand-in for Minecraft 1.20.1: net.minecraft.block.MapColor (a colour a block shows on maps).
package net.minecraft;

public class class_3620 {
    public static final class_3620 CLEAR = new class_3620(0, 0);
    public static final class_3620 field_16022 = new class_3620(8, 0xFFFFFF); // WHITE
    public static final class_3620 field_15978 = new class_3620(21, 0x4C4C4C); // GRAY
    public static final class_3620 field_16020 = new class_3620(28, 0x993333); // RED
    public static final class_3620 field_16009 = new class_3620(29, 0x191919); // BLACK
    public static final class_3620 field_16023 = new class_3620(11, 0x707070); // STONE_GRAY
    public static final class_3620 field_15979 = new class_3620(3, 0xC7C7C7); // WHITE_GRAY
    public static final class_3620 field_15977 = new class_3620(26, 0x664C33); // BROWN
    public static final class_3620 field_16014 = new class_3620(24, 0x7F3FB2); // PURPLE
    public static final class_3620 field_15982 = new class_3620(36, 0x9E4E3C); // TERRACOTTA_RED
    public static final class_3620 field_33532 = new class_3620(59, 0x646464); // DEEPSLATE_GRAY
    public static final class_3620 field_16005 = new class_3620(6, 0xA7A7A7); // IRON_GRAY
    public static final class_3620 field_15986 = new class_3620(2, 0xF7E9A3); // PALE_YELLOW
    public static final class_3620 field_16010 = new class_3620(18, 0xE5E533); // YELLOW

    public final int id;
    public final int color;

    private class_3620(int id, int color) {
        this.id = id;
        this.color = color;
    }
}
