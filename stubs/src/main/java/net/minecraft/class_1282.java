// Stand-in for Minecraft 1.20.1: net.minecraft.entity.damage.DamageSource.
package net.minecraft;

public class class_1282 {
    public final String name;
    public final class_1297 attacker;

    public class_1282(String name, class_1297 attacker) {
        this.name = name;
        this.attacker = attacker;
    }
}
