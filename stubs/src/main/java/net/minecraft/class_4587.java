// Stand-in for Minecraft 1.20.1: net.minecraft.client.util.math.MatrixStack.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_4587  {
    public void method_22903() { throw new UnsupportedOperationException(); } // push
    public void method_22904(double p0, double p1, double p2) { throw new UnsupportedOperationException(); } // translate
    public void method_22905(float p0, float p1, float p2) { throw new UnsupportedOperationException(); } // scale
    public void method_22907(org.joml.Quaternionf p0) { throw new UnsupportedOperationException(); } // multiply
    public void method_22909() { throw new UnsupportedOperationException(); } // pop
    public class_4587.class_4665 method_23760() { throw new UnsupportedOperationException(); } // peek
    public void method_46416(float p0, float p1, float p2) { throw new UnsupportedOperationException(); } // translate
    /** Stand-in for net.minecraft.client.util.math.MatrixStack$Entry. */
    public static class class_4665  {
        public org.joml.Matrix4f method_23761() { throw new UnsupportedOperationException(); } // getPositionMatrix
        public org.joml.Matrix3f method_23762() { throw new UnsupportedOperationException(); } // getNormalMatrix
    }
}
