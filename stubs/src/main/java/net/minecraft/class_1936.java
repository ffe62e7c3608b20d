// Stand-in for Minecraft 1.20.1: net.minecraft.world.WorldAccess.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1936 extends class_4538 {
    void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch); // playSound
    void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz); // addParticle
    class_5819 method_8409(); // getRandom
    MinecraftServer method_8503(); // getServer
    void method_39279(class_2338 pos, class_2248 block, int delay); // scheduleBlockTick
    boolean method_8652(class_2338 pos, class_2680 state, int flags); // setBlockState
}
