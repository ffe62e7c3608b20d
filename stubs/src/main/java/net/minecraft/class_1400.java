// Stand-in for Minecraft 1.20.1: net.minecraft.entity.ai.goal.ActiveTargetGoal.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1400 extends class_1352 {

}
