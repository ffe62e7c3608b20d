// Stand-in for Minecraft 1.20.1: net.minecraft.entity.ai.goal.SwimGoal.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1347 extends class_1352 {

}
