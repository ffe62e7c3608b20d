// Stand-in for Minecraft 1.20.1: net.minecraft.entity.mob.MobEntity.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1308 extends class_1309 {
    public class_1355 field_6185; // targetSelector
    public int field_6194; // experiencePoints
    public class_1355 field_6201; // goalSelector
    public class_1408 method_5942() { throw new UnsupportedOperationException(); } // getNavigation
    public void method_5959() { throw new UnsupportedOperationException(); } // initGoals
    public int method_5970() { throw new UnsupportedOperationException(); } // getMinAmbientSoundDelay
    public void method_5971() { throw new UnsupportedOperationException(); } // setPersistent
    public boolean method_5974(double p0) { throw new UnsupportedOperationException(); } // canImmediatelyDespawn
    public void method_5980(class_1309 p0) { throw new UnsupportedOperationException(); } // setTarget
    public class_1333 method_5988() { throw new UnsupportedOperationException(); } // getLookControl
    public class_3414 method_5994() { throw new UnsupportedOperationException(); } // getAmbientSound
}
