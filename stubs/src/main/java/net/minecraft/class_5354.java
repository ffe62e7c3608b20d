// Stand-in for Minecraft 1.20.1: net.minecraft.entity.mob.Angerable.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_5354  {
    class_1309 method_5968(); // getTarget
    void method_5980(class_1309 p0); // setTarget
}
