// Stand-in for Minecraft 1.20.1: net.minecraft.util.math.random.Random.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_5819  {
    static class_5819 method_43047() { throw new UnsupportedOperationException(); } // create
    int method_43048(int p0); // nextInt
    float method_43057(); // nextFloat
    double method_43058(); // nextDouble
}
