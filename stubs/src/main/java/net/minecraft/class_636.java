// Stand-in for Minecraft 1.20.1: net.minecraft.client.network.ClientPlayerInteractionManager.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_636  {
    public class_1269 method_2896(class_746 p0, class_1268 p1, class_3965 p2) { throw new UnsupportedOperationException(); } // interactBlock
    public class_1269 method_2919(class_1657 p0, class_1268 p1) { throw new UnsupportedOperationException(); } // interactItem
}
