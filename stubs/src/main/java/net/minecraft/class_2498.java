// Stand-in for Minecraft 1.20.1: net.minecraft.sound.BlockSoundGroup.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2498  {
    public static class_2498 field_11533; // METAL
    public static class_2498 field_11537; // GLASS
    public static class_2498 field_11543; // WOOL
    public static class_2498 field_11544; // STONE
    public static class_2498 field_11547; // WOOD
}
