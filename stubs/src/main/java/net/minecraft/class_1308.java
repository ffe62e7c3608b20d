// Stand-in for Minecraft 1.20.1: net.minecraft.entity.mob.MobEntity.
package net.minecraft;

public class class_1308 extends class_1309 {
    public final class_1355 field_6185 = new class_1355(); // targetSelector
    public int field_6194; // experiencePoints
    public final class_1355 field_6201 = new class_1355(); // goalSelector
    private final class_1408 navigation = new class_1408(this);
    private final class_1333 lookControl = new class_1333(this);
    private class_1309 target;
    private int ambientSoundChance;

    public class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        // Goals are set up on every side here, while Minecraft only sets them up for a server
        // world.
        method_5959();
    }

    protected void method_5959() {} // initGoals

    @Override
    public void method_5773() { // tick
        super.method_5773();
        if (method_37908().field_9236 || !method_5805()) return;
        field_6185.tick();
        field_6201.tick();
        navigation.tick();
        lookControl.tick();
        if (field_5974.method_43048(1000) < ambientSoundChance++) {
            ambientSoundChance = -method_5970();
            class_3414 sound = method_5994();
            if (sound != null) method_5783(sound, 1, 1);
        }
    }

    @Override
    protected class_3419 soundCategory() { return class_3419.field_15251; }

    public class_1408 method_5942() { return navigation; } // getNavigation
    public class_1333 method_5988() { return lookControl; } // getLookControl

    public int method_5970() { return 80; } // getMinAmbientSoundDelay

    /**
     * Empty here, while Minecraft marks the mob persistent so it is not despawned.
     */
    public void method_5971() {} // setPersistent

    public boolean method_5974(double distanceSquared) { return true; } // canImmediatelyDespawn

    public void method_5980(class_1309 target) { this.target = target; } // setTarget
    public class_1309 method_5968() { return target; } // getTarget

    protected class_3414 method_5994() { return null; } // getAmbientSound
}
