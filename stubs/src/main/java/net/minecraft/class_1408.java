// Stand-in for Minecraft 1.20.1: net.minecraft.entity.ai.pathing.EntityNavigation (steps straight toward its goal, up steps of at most 0.6).
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    private class_1297 targetEntity;
    private class_243 target;
    private double speed;

    public class_1408(class_1308 mob) {
        this.mob = mob;
    }

    public boolean method_6335(class_1297 entity, double speed) { // startMovingTo
        this.targetEntity = entity;
        this.target = entity.method_19538();
        this.speed = speed;
        return true;
    }

    public boolean method_6337(double x, double y, double z, double speed) { // startMovingTo
        this.targetEntity = null;
        this.target = new class_243(x, y, z);
        this.speed = speed;
        return true;
    }

    public void method_6340() { // stop
        if (target != null) mob.method_18800(0, mob.method_18798().field_1351, 0);
        target = null;
        targetEntity = null;
    }

    public boolean isIdle() {
        return target == null;
    }

    /** One step straight toward the goal at the mob's speed; stops at the goal or where the next step's box would hit a block more than 0.6 high. */
    public void tick() {
        if (target == null) return;
        if (targetEntity != null) target = targetEntity.method_19538();
        class_243 pos = mob.method_19538();
        double dx = target.field_1352 - pos.field_1352, dz = target.field_1350 - pos.field_1350;
        double dist = Math.sqrt(dx * dx + dz * dz);
        double step = mob.getAttributeValue(class_5134.field_23719) * speed;
        if (dist < Math.max(0.3, step)) {
            method_6340();
            return;
        }
        double sx = dx / dist * step, sz = dz / dist * step;
        double up = 0;
        if (!free(sx, 0, sz)) {
            // A mob steps up onto what is at most 0.6 higher (or out of a floor it is sunk into).
            if (!free(sx, 0.6, sz)) {
                method_6340();
                return;
            }
            double lo = 0;
            up = 0.6;
            for (int i = 0; i < 12; i++) {
                double mid = (lo + up) / 2;
                if (free(sx, mid, sz)) up = mid; else lo = mid;
            }
        }
        float yaw = (float) (Math.atan2(dz, dx) * 180 / Math.PI) - 90;
        mob.method_36456(yaw);
        mob.method_5636(yaw);
        if (up > 0) {
            mob.setPosition(pos.field_1352 + sx, pos.field_1351 + up, pos.field_1350 + sz);
            mob.method_18800(0, 0, 0);
        } else {
            mob.method_18800(sx, mob.method_18798().field_1351, sz);
        }
    }

    private boolean free(double x, double y, double z) {
        return mob.method_37908().method_8587(mob, mob.getBoundingBox().offset(x, y, z));
    }
}
