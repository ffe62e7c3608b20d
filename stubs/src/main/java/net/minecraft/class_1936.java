// Stand-in for Minecraft 1.20.1: net.minecraft.world.WorldAccess.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1936 extends class_4538 {
    void method_8396(class_1657 p0, class_2338 p1, class_3414 p2, class_3419 p3, float p4, float p5); // playSound
    void method_8406(class_2394 p0, double p1, double p2, double p3, double p4, double p5, double p6); // addParticle
    class_5819 method_8409(); // getRandom
    MinecraftServer method_8503(); // getServer
    void method_39279(class_2338 p0, class_2248 p1, int p2); // scheduleBlockTick
}
