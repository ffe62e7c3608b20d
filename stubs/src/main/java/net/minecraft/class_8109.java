// Stand-in for Minecraft 1.20.1: net.minecraft.entity.damage.DamageSources.
package net.minecraft;

public class class_8109 {
    public class_1282 method_48812(class_1309 attacker) { // mobAttack
        return new class_1282("mob", attacker);
    }

    /**
     * Makes a new source on each call; Minecraft hands back one cached source.
     */
    public class_1282 generic() {
        return new class_1282("generic", null);
    }
}
