// Stand-in for Minecraft 1.20.1: net.minecraft.server.command.ServerCommandSource.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2168  {
    public class_3222 method_9207() { throw new UnsupportedOperationException(); } // getPlayerOrThrow
    public MinecraftServer method_9211() { throw new UnsupportedOperationException(); } // getServer
    public void method_9226(java.util.function.Supplier p0, boolean p1) { throw new UnsupportedOperationException(); } // sendFeedback
}
