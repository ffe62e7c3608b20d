// Stand-in for Minecraft 1.20.1: net.minecraft.block.BlockRenderType.
package net.minecraft;

public enum class_2464 {
    INVISIBLE,
    field_11456, // ENTITYBLOCK_ANIMATED
    MODEL;
}
