// Stand-in for Minecraft 1.20.1: net.minecraft.sound.SoundEvent.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3414  {
    public class_2960 method_14833() { throw new UnsupportedOperationException(); } // getId
    public static class_3414 method_47908(class_2960 p0) { throw new UnsupportedOperationException(); } // of
}
