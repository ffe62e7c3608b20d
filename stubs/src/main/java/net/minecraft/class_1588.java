// Stand-in for Minecraft 1.20.1: net.minecraft.entity.mob.HostileEntity.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1588 extends class_1308 {
    public static class_5132.class_5133 method_26918() { throw new UnsupportedOperationException(); } // createHostileAttributes
}
