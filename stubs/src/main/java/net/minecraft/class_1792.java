// Stand-in for Minecraft 1.20.1: net.minecraft.item.Item.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1792 implements class_1935 {
    public class_1271 method_7836(class_1937 p0, class_1657 p1, class_1268 p2) { throw new UnsupportedOperationException(); } // use
    public boolean method_7878(class_1799 p0, class_1799 p1) { throw new UnsupportedOperationException(); } // canRepair
    public void method_7888(class_1799 p0, class_1937 p1, class_1297 p2, int p3, boolean p4) { throw new UnsupportedOperationException(); } // inventoryTick
    /** Stand-in for net.minecraft.item.Item$Settings. */
    public static class class_1793  {
        public class_1792.class_1793 method_7889(int p0) { throw new UnsupportedOperationException(); } // maxCount
        public class_1792.class_1793 method_7895(int p0) { throw new UnsupportedOperationException(); } // maxDamage
    }
}
