// Stand-in for Minecraft 1.20.1: net.minecraft.world.World.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1937 implements class_1936, class_4538, class_1945, class_1924 {
    public class_5819 field_9229; // random
    public boolean field_9236; // isClient
    public class_1297 method_8469(int p0) { throw new UnsupportedOperationException(); } // getEntityById
    public boolean method_8501(class_2338 p0, class_2680 p1) { throw new UnsupportedOperationException(); } // setBlockState
    public long method_8510() { throw new UnsupportedOperationException(); } // getTime
    public boolean method_24794(class_2338 p0) { throw new UnsupportedOperationException(); } // isInBuildLimit
    public class_5321 method_27983() { throw new UnsupportedOperationException(); } // getRegistryKey
    public class_2338 method_43126() { throw new UnsupportedOperationException(); } // getSpawnPos
    public void method_43128(class_1657 p0, double p1, double p2, double p3, class_3414 p4, class_3419 p5, float p6, float p7) { throw new UnsupportedOperationException(); } // playSound
    public void method_43129(class_1657 p0, class_1297 p1, class_3414 p2, class_3419 p3, float p4, float p5) { throw new UnsupportedOperationException(); } // playSoundFromEntity
}
