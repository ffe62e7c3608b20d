// Stand-in for Minecraft 1.20.1: net.minecraft.block.ButtonBlock.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2269 extends class_2248 {
    public void method_9714(class_1657 p0, class_1936 p1, class_2338 p2, boolean p3) { throw new UnsupportedOperationException(); } // playClickSound
}
