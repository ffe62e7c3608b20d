// Stand-in for Minecraft 1.20.1: net.minecraft.text.Text.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_2561  {
    static class_5250 method_43469(String p0, Object... p1) { throw new UnsupportedOperationException(); } // translatable
    static class_5250 method_43470(String p0) { throw new UnsupportedOperationException(); } // literal
    static class_5250 method_43471(String p0) { throw new UnsupportedOperationException(); } // translatable
}
