// Stand-in for Minecraft 1.20.1: net.minecraft.entity.effect.StatusEffect.
package net.minecraft;

public class class_1291 {
    public final String name;

    public class_1291(String name) {
        this.name = name;
    }
}
