// Stand-in for Minecraft 1.20.1: net.minecraft.entity.ai.pathing.NavigationType.
package net.minecraft;

public enum class_10 {
    field_50 // LAND
}
