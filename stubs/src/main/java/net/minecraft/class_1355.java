// Stand-in for Minecraft 1.20.1: net.minecraft.entity.ai.goal.GoalSelector.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1355  {
    public void method_6277(int p0, class_1352 p1) { throw new UnsupportedOperationException(); } // add
}
