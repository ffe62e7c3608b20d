// Stand-in for Minecraft 1.20.1: net.minecraft.entity.ai.goal.WanderAroundFarGoal.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1394 extends class_1352 {

}
