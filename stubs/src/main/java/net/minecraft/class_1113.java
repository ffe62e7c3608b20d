// Stand-in for Minecraft 1.20.1: net.minecraft.client.sound.SoundInstance.
package net.minecraft;

public interface class_1113 {
    class_2960 getId();
    boolean isRepeatable();
}
