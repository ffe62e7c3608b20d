// Stand-in for Minecraft 1.20.1: net.minecraft.structure.StructureTemplate.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3499  {
    public boolean method_15172(class_5425 p0, class_2338 p1, class_2338 p2, class_3492 p3, class_5819 p4, int p5) { throw new UnsupportedOperationException(); } // place
}
