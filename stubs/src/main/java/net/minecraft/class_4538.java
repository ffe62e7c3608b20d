// Stand-in for Minecraft 1.20.1: net.minecraft.world.WorldView.
package net.minecraft;

public interface class_4538 extends class_1920 {
    class_2338 method_8598(class_2902.class_2903 type, class_2338 pos); // getTopPosition
    int method_22339(class_2338 pos); // getLightLevel
}
