// Stand-in for Minecraft 1.20.1: net.minecraft.text.MutableText.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_5250 implements class_2561 {
    public class_5250 method_27692(class_124 p0) { throw new UnsupportedOperationException(); } // formatted
}
