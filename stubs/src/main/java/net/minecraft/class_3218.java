// Stand-in for Minecraft 1.20.1: net.minecraft.server.world.ServerWorld.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public class_3485 method_14183() { throw new UnsupportedOperationException(); } // getStructureTemplateManager
    public class_26 method_17983() { throw new UnsupportedOperationException(); } // getPersistentStateManager
    public java.util.List method_18198(class_5575 p0, java.util.function.Predicate p1) { throw new UnsupportedOperationException(); } // getEntitiesByType
}
