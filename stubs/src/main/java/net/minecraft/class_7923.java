// Stand-in for Minecraft 1.20.1: net.minecraft.registry.Registries.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_7923  {
    public static class_2378 field_41172; // SOUND_EVENT
    public static class_7922 field_41175; // BLOCK
    public static class_7922 field_41177; // ENTITY_TYPE
    public static class_7922 field_41178; // ITEM
    public static class_2378 field_41181; // BLOCK_ENTITY_TYPE
    public static class_7922 field_41182; // PAINTING_VARIANT
    public static class_2378 field_44687; // ITEM_GROUP
}
