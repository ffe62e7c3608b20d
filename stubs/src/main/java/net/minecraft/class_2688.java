// Stand-in for Minecraft 1.20.1: net.minecraft.state.State.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2688<O, S>  {
    public Comparable method_11654(class_2769 p0) { throw new UnsupportedOperationException(); } // get
    public Object method_11657(class_2769 p0, Comparable p1) { throw new UnsupportedOperationException(); } // with
    public boolean method_28498(class_2769 p0) { throw new UnsupportedOperationException(); } // contains
}
