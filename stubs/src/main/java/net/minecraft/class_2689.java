// Stand-in for Minecraft 1.20.1: net.minecraft.state.StateManager.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2689  {
    /** Stand-in for net.minecraft.state.StateManager$Builder. */
    public static class class_2690  {
        public class_2689.class_2690 method_11667(class_2769[] p0) { throw new UnsupportedOperationException(); } // add
    }
}
