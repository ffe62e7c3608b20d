// Stand-in for Minecraft 1.20.1: net.minecraft.block.LeverBlock (toggles powered on use).
package net.minecraft;

public class class_2401 extends class_2341 {
    private static final class_3414 CLICK = class_3417.register("block.lever.click");

    public class_2401(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return rotatedShape(state.method_11654(field_11177), 5, 4, 10, 11, 12, 16);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        boolean on = !state.method_11654(POWERED);
        world.method_8652(pos, state.method_11657(POWERED, on), 3);
        world.method_8396(null, pos, CLICK, class_3419.field_15245, 0.3f, on ? 0.6f : 0.5f);
        return world.field_9236 ? class_1269.field_5812 : class_1269.field_21466;
    }
}
