// Stand-in for Minecraft 1.20.1: net.minecraft.entity.attribute.DefaultAttributeContainer.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_5132  {
    /** Stand-in for net.minecraft.entity.attribute.DefaultAttributeContainer$Builder. */
    public static class class_5133  {
        public class_5132.class_5133 method_26868(class_1320 p0, double p1) { throw new UnsupportedOperationException(); } // add
    }
}
