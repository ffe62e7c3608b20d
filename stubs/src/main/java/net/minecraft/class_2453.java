// Stand-in for Minecraft 1.20.1: net.minecraft.block.RedstoneLampBlock (LIT; no redstone here, so placed unlit).
package net.minecraft;

public class class_2453 extends class_2248 {
    public static final class_2746 field_11413 = class_2746.method_11825("lit"); // LIT

    public class_2453(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11413, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11413);
    }
}
