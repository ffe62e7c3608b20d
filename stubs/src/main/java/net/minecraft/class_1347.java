// Stand-in for Minecraft 1.20.1: net.minecraft.entity.ai.goal.SwimGoal (the stand-in world has no fluids, so it never starts).
package net.minecraft;

import java.util.EnumSet;

public class class_1347 extends class_1352 {
    public class_1347(class_1308 mob) {
        method_6265(EnumSet.of(class_4134.JUMP));
    }

    @Override
    public boolean method_6264() { // canStart
        return false;
    }
}
