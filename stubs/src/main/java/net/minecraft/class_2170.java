// Stand-in for Minecraft 1.20.1: net.minecraft.server.command.CommandManager.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2170  {
    public static com.mojang.brigadier.builder.RequiredArgumentBuilder method_9244(String p0, com.mojang.brigadier.arguments.ArgumentType p1) { throw new UnsupportedOperationException(); } // argument
    public static com.mojang.brigadier.builder.LiteralArgumentBuilder method_9247(String p0) { throw new UnsupportedOperationException(); } // literal
    public int method_44252(class_2168 p0, String p1) { throw new UnsupportedOperationException(); } // executeWithPrefix
}
