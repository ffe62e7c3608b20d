// Stand-in for Minecraft 1.20.1: net.minecraft.block.piston.PistonBehavior (no pistons here).
package net.minecraft;

public enum class_3619 {
    field_15971; // DESTROY
}
