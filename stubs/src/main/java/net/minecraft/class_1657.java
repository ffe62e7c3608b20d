// Stand-in for Minecraft 1.20.1: net.minecraft.entity.player.PlayerEntity.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1657 extends class_1309 {
    public class_1723 field_7498; // playerScreenHandler
    public void method_7331() { throw new UnsupportedOperationException(); } // requestRespawn
    public boolean method_7337() { throw new UnsupportedOperationException(); } // isCreative
    public void method_7353(class_2561 p0, boolean p1) { throw new UnsupportedOperationException(); } // sendMessage
    public void method_17356(class_3414 p0, class_3419 p1, float p2, float p3) { throw new UnsupportedOperationException(); } // playSound
    public class_1661 method_31548() { throw new UnsupportedOperationException(); } // getInventory
}
