// Stand-in for Minecraft 1.20.1: net.minecraft.block.DoorBlock (one-block door: facing and open).
package net.minecraft;

public class class_2323 extends class_2248 {
    public static final class_2746 field_10945 = class_2746.method_11825("open"); // OPEN
    private final class_8177 blockSetType;

    public class_2323(class_4970.class_2251 settings, class_8177 blockSetType) {
        super(settings);
        this.blockSetType = blockSetType;
        method_9590(method_9564().method_11657(class_2383.field_11177, class_2350.field_11043).method_11657(field_10945, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Only facing and open exist; there is no half, hinge or powered state as in Minecraft's
        // two-block door.
        builder.method_11667(class_2383.field_11177, field_10945);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return method_9564().method_11657(class_2383.field_11177, ctx.method_8042());
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_2350 facing = state.method_11654(class_2383.field_11177);
        return state.method_11654(field_10945) ? class_2383.rotatedShape(facing, 0, 0, 0, 3, 16, 16)
                : class_2383.rotatedShape(facing, 0, 0, 13, 16, 16, 16);
    }

    @Override
    public boolean method_9516(class_2680 state, class_1922 world, class_2338 pos, class_10 type) {
        return state.method_11654(field_10945);
    }

    /** Opens or closes by hand when the set allows it. */
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!blockSetType.canOpenByHand()) return class_1269.field_5811;
        boolean open = !state.method_11654(field_10945);
        world.method_8652(pos, state.method_11657(field_10945, open), 10);
        world.method_8396(null, pos, open ? blockSetType.doorOpen() : blockSetType.doorClose(), class_3419.field_15245,
                1.0f, 0.9f + world.field_9229.method_43057() * 0.1f);
        return world.field_9236 ? class_1269.field_5812 : class_1269.field_21466;
    }
}
