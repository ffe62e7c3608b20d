// Stand-in for Minecraft 1.20.1: net.minecraft.client.sound.PositionedSoundInstance.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1109 implements class_1113 {
    public static class_1109 method_4757(class_3414 p0, float p1, float p2) { throw new UnsupportedOperationException(); } // master
}
