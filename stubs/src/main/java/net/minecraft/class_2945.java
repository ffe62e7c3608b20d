// Stand-in for Minecraft 1.20.1: net.minecraft.entity.data.DataTracker.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2945  {
    public void method_12778(class_2940 p0, Object p1) { throw new UnsupportedOperationException(); } // set
    public void method_12784(class_2940 p0, Object p1) { throw new UnsupportedOperationException(); } // startTracking
    public Object method_12789(class_2940 p0) { throw new UnsupportedOperationException(); } // get
    public static class_2940 method_12791(Class p0, class_2941 p1) { throw new UnsupportedOperationException(); } // registerData
}
