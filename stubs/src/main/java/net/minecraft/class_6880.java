// Stand-in for Minecraft 1.20.1: net.minecraft.registry.entry.RegistryEntry.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_6880<T>  {
    /** Stand-in for net.minecraft.registry.entry.RegistryEntry$Reference. */
    public static class class_6883<T>  {
    }
}
