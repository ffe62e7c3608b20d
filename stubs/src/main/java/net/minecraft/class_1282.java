// Stand-in for Minecraft 1.20.1: net.minecraft.entity.damage.DamageSource.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1282  {

}
