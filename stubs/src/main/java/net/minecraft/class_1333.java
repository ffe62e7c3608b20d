// Stand-in for Minecraft 1.20.1: net.minecraft.entity.ai.control.LookControl.
package net.minecraft;

public class class_1333 {
    private final class_1308 mob;
    private class_1297 lookAt;
    private float maxYaw, maxPitch;

    public class_1333(class_1308 mob) {
        this.mob = mob;
    }

    public void method_6226(class_1297 entity, float maxYawChange, float maxPitchChange) { // lookAt
        lookAt = entity;
        maxYaw = maxYawChange;
        maxPitch = maxPitchChange;
    }

    /** Turns the head toward the looked-at entity's eyes, at most maxYaw/maxPitch degrees a tick. */
    public void tick() {
        if (lookAt == null) {
            // Without a target, the head snaps to the yaw here, while Minecraft turns it back
            // toward the body at most 10 degrees a tick.
            mob.method_5847(mob.method_36454());
            return;
        }
        class_243 d = lookAt.method_33571().method_1020(mob.method_33571());
        float yaw = (float) (Math.atan2(d.field_1350, d.field_1352) * 180 / Math.PI) - 90;
        float pitch = (float) -(Math.atan2(d.field_1351, Math.sqrt(d.field_1352 * d.field_1352 + d.field_1350 * d.field_1350)) * 180 / Math.PI);
        mob.method_5847(step(mob.method_5791(), yaw, maxYaw));
        mob.method_36457(step(mob.method_36455(), pitch, maxPitch));
        lookAt = null;
    }

    private static float step(float from, float to, float max) {
        float diff = ((to - from) % 360 + 540) % 360 - 180;
        return from + Math.max(-max, Math.min(max, diff));
    }
}
