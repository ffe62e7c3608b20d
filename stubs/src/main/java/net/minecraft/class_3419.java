// Stand-in for Minecraft 1.20.1: net.minecraft.sound.SoundCategory.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public enum class_3419  {
    field_15245, field_15248, field_15250, field_15251, field_15256;
}
