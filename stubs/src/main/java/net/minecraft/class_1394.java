// Stand-in for Minecraft 1.20.1: net.minecraft.entity.ai.goal.WanderAroundFarGoal.
package net.minecraft;

import java.util.EnumSet;

/**
 * Unlike the game's goal, the destination is a random point 3 to 10 blocks off at the mob's
 * height, not a path target.
 */
public class class_1394 extends class_1352 {
    private final class_1308 mob;
    private final double speed;
    private class_243 goal;

    public class_1394(class_1314 mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        method_6265(EnumSet.of(class_4134.field_18405));
    }

    /** Now and then (1 in 120 ticks) picks a walkable spot up to 10 blocks away. */
    @Override
    public boolean method_6264() { // canStart
        if (mob.field_5974.method_43048(120) != 0) return false;
        double angle = mob.field_5974.method_43058() * Math.PI * 2, dist = 3 + mob.field_5974.method_43048(8);
        goal = mob.method_19538().method_1031(Math.cos(angle) * dist, 0, Math.sin(angle) * dist);
        return true;
    }

    @Override
    public boolean method_6266() { // shouldContinue
        return !mob.method_5942().isIdle();
    }

    @Override
    public void start() {
        mob.method_5942().method_6337(goal.field_1352, goal.field_1351, goal.field_1350, speed);
    }

    @Override
    public void method_6270() { // stop
        mob.method_5942().method_6340();
    }
}
