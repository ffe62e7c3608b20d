// Stand-in for Minecraft 1.20.1: net.minecraft.particle.ParticleTypes.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2398  {
    public static class_2400 field_11237; // LARGE_SMOKE
    public static class_2400 field_11251; // SMOKE
}
