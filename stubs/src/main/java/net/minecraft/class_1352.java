// Stand-in for Minecraft 1.20.1: net.minecraft.entity.ai.goal.Goal.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1352  {
    public boolean method_6264() { throw new UnsupportedOperationException(); } // canStart
    public void method_6265(java.util.EnumSet p0) { throw new UnsupportedOperationException(); } // setControls
    public boolean method_6266() { throw new UnsupportedOperationException(); } // shouldContinue
    public void method_6268() { throw new UnsupportedOperationException(); } // tick
    public void method_6270() { throw new UnsupportedOperationException(); } // stop
    /** Stand-in for net.minecraft.entity.ai.goal.Goal$Control. */
    public static enum class_4134  {
        field_18405, field_18406;
    }
}
