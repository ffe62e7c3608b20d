// Stand-in for Minecraft 1.20.1: net.minecraft.client.sound.SoundManager.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1144  {
    public void method_4870(class_1113 p0) { throw new UnsupportedOperationException(); } // stop
    public void method_4873(class_1113 p0) { throw new UnsupportedOperationException(); } // play
    public boolean method_4877(class_1113 p0) { throw new UnsupportedOperationException(); } // isPlaying
}
