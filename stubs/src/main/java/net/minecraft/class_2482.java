// Stand-in for Minecraft 1.20.1: net.minecraft.block.SlabBlock (a bottom half block).
package net.minecraft;

public class class_2482 extends class_2248 {
    private static final class_265 BOTTOM = method_9541(0, 0, 0, 16, 8, 16);

    public class_2482(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return BOTTOM;
    }
}
