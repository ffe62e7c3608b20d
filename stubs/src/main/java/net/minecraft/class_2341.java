// Stand-in for Minecraft 1.20.1: net.minecraft.block.WallMountedBlock (a powered switch facing away from its wall).
package net.minecraft;

public class class_2341 extends class_2383 {
    public static final class_2746 POWERED = class_2746.method_11825("powered");

    protected class_2341(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11177, class_2350.field_11043).method_11657(POWERED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Minecraft's face property (floor, wall or ceiling) is not declared here.
        builder.method_11667(field_11177, POWERED);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return method_9564().method_11657(field_11177, wallFacing(ctx));
    }
}
