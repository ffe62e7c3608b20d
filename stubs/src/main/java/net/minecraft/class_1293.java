// Stand-in for Minecraft 1.20.1: net.minecraft.entity.effect.StatusEffectInstance.
package net.minecraft;

public class class_1293 implements Comparable<class_1293> {
    public final class_1291 type;
    public int duration;
    public final int amplifier;

    /**
     * The ambient and visible flags are ignored here, while Minecraft's instance stores both.
     */
    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean visible) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    @Override
    public int compareTo(class_1293 o) {
        return Integer.compare(duration, o.duration);
    }
}
