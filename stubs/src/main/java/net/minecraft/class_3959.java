// Stand-in for Minecraft 1.20.1: net.minecraft.world.RaycastContext.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3959  {
    /** Stand-in for net.minecraft.world.RaycastContext$FluidHandling. */
    public static enum class_242  {
        field_1348;
    }
    /** Stand-in for net.minecraft.world.RaycastContext$ShapeType. */
    public static enum class_3960  {
        field_17558;
    }
}
