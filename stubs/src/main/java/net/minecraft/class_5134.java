// Stand-in for Minecraft 1.20.1: net.minecraft.entity.attribute.EntityAttributes.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_5134  {
    public static class_1320 field_23716; // GENERIC_MAX_HEALTH
    public static class_1320 field_23717; // GENERIC_FOLLOW_RANGE
    public static class_1320 field_23718; // GENERIC_KNOCKBACK_RESISTANCE
    public static class_1320 field_23719; // GENERIC_MOVEMENT_SPEED
    public static class_1320 field_23721; // GENERIC_ATTACK_DAMAGE
    public static class_1320 field_23724; // GENERIC_ARMOR
}
