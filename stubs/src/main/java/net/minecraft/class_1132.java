// Stand-in for Minecraft 1.20.1: net.minecraft.server.integrated.IntegratedServer.
package net.minecraft;

public class class_1132 extends net.minecraft.server.MinecraftServer {
    public class_1132(java.io.File saveDir) {
        super(saveDir);
    }
}
