// Stand-in for Minecraft 1.20.1: net.minecraft.world.Heightmap (only its Type is used).
package net.minecraft;

public class class_2902 {
    public static enum class_2903 { // Type
        field_13203 // MOTION_BLOCKING_NO_LEAVES
    }
}
