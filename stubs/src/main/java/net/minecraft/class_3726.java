// Stand-in for Minecraft 1.20.1: net.minecraft.block.ShapeContext (who asks for a shape; only "nobody" here).
package net.minecraft;

public interface class_3726 {
    class_3726 ABSENT = new class_3726() {};

    static class_3726 method_16194() { return ABSENT; } // absent
}
