// Stand-in for Minecraft 1.20.1: net.minecraft.entity.player.PlayerInventory.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1661 implements class_1263 {
    public int field_7545; // selectedSlot
    public class_1799 method_7391() { throw new UnsupportedOperationException(); } // getMainHandStack
    public void method_7398(class_1799 p0) { throw new UnsupportedOperationException(); } // offerOrDrop
    public int method_29280(java.util.function.Predicate p0, int p1, class_1263 p2) { throw new UnsupportedOperationException(); } // remove
}
