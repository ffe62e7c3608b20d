// Stand-in for Minecraft 1.20.1: net.minecraft.entity.effect.StatusEffects.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1294  {
    public static class_1291 field_5909; // SLOWNESS
}
