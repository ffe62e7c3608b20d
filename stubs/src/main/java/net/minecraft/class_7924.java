// Stand-in for Minecraft 1.20.1: net.minecraft.registry.RegistryKeys.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_7924  {
    public static class_5321 field_41209; // PAINTING_VARIANT
    public static class_5321 field_41223; // WORLD
}
