// Stand-in for Minecraft 1.20.1: net.minecraft.particle.DefaultParticleType.
package net.minecraft;

public class class_2400 implements class_2394 {
    public final String name;

    public class_2400(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return name; }
}
