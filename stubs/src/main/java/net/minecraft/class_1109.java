// Stand-in for Minecraft 1.20.1: net.minecraft.client.sound.PositionedSoundInstance (a sound id, heard once or looping).
package net.minecraft;

public class class_1109 implements class_1113 {
    private final class_2960 id;
    private final boolean repeat;

    public class_1109(class_2960 id, boolean repeat) {
        this.id = id;
        this.repeat = repeat;
    }

    /** A non-positional, non-repeating sound heard as is. */
    public static class_1109 method_4757(class_3414 sound, float pitch, float volume) { // master
        return new class_1109(sound.method_14833(), false);
    }

    @Override public class_2960 getId() { return id; }
    @Override public boolean isRepeatable() { return repeat; }
}
