// Stand-in for Minecraft 1.20.1: net.minecraft.network.packet.s2c.play.StopSoundS2CPacket.
package net.minecraft;

public class class_2770 implements class_2596<Object> {
    public final class_2960 soundId;
    public final class_3419 category;

    public class_2770(class_2960 soundId, class_3419 category) {
        this.soundId = soundId;
        this.category = category;
    }
}
