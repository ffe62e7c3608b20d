// Stand-in for Minecraft 1.20.1: net.minecraft.entity.damage.DamageSources.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_8109  {
    public class_1282 method_48812(class_1309 p0) { throw new UnsupportedOperationException(); } // mobAttack
}
