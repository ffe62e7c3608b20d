// Stand-in for Minecraft 1.20.1: net.minecraft.entity.effect.StatusEffects.
package net.minecraft;

public class class_1294 {
    public static final class_1291 field_5909 = new class_1291("slowness"); // SLOWNESS
}
