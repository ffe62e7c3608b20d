// Stand-in for Minecraft 1.20.1: net.minecraft.sound.SoundEvents.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3417  {
    public static class_3414 field_14541; // BLOCK_WOODEN_DOOR_CLOSE
    public static class_3414 field_14664; // BLOCK_WOODEN_DOOR_OPEN
    public static class_3414 field_14932; // BLOCK_WOODEN_TRAPDOOR_OPEN
    public static class_3414 field_14961; // BLOCK_WOODEN_PRESSURE_PLATE_CLICK_ON
    public static class_3414 field_14988; // BLOCK_METAL_PRESSURE_PLATE_CLICK_ON
    public static class_3414 field_15002; // BLOCK_WOODEN_PRESSURE_PLATE_CLICK_OFF
    public static class_3414 field_15080; // BLOCK_WOODEN_TRAPDOOR_CLOSE
    public static class_3414 field_15082; // BLOCK_IRON_TRAPDOOR_OPEN
    public static class_3414 field_15100; // BLOCK_METAL_PRESSURE_PLATE_CLICK_OFF
    public static class_3414 field_15131; // BLOCK_IRON_TRAPDOOR_CLOSE
    public static class_3414 field_19199; // BLOCK_REDSTONE_TORCH_BURNOUT
}
