// Stand-in for Minecraft 1.20.1: net.minecraft.block.LightBlock (invisible light source, level 0..15).
package net.minecraft;

public class class_6089 extends class_2248 {
    public static final class_2758 field_31187 = class_2758.method_11867("level", 0, 15); // LEVEL_15

    public class_6089(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_31187, 15));
    }

    /** Light level given by the state: its level. */
    public static int luminance(class_2680 state) {
        return state.method_11654(field_31187);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_31187);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Always empty here, while Minecraft gives a full cube when the context is holding a light
        // item.
        return class_259.method_1073();
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.INVISIBLE;
    }
}
