// Stand-in for Minecraft 1.20.1: net.minecraft.sound.BlockSoundGroup (a material's block sounds; none play here).
package net.minecraft;

public class class_2498 {
    public static final class_2498 field_11544 = new class_2498(); // STONE
    public static final class_2498 field_11547 = new class_2498(); // WOOD
    public static final class_2498 field_11537 = new class_2498(); // GLASS
    public static final class_2498 field_11543 = new class_2498(); // WOOL
    public static final class_2498 field_11533 = new class_2498(); // METAL
}
