// Stand-in for Minecraft 1.20.1: net.minecraft.block.ButtonBlock (pressed on use, released after its press time).
package net.minecraft;

public class class_2269 extends class_2341 {
    private final class_8177 blockSetType;
    private final int pressTicks;

    /**
     * wooden is ignored, so arrows never press this button, unlike Minecraft's wooden buttons.
     */
    public class_2269(class_4970.class_2251 settings, class_8177 blockSetType, int pressTicks, boolean wooden) {
        super(settings);
        this.blockSetType = blockSetType;
        this.pressTicks = pressTicks;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return rotatedShape(state.method_11654(field_11177), 5, 6, state.method_11654(POWERED) ? 15 : 14, 11, 10, 16);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (state.method_11654(POWERED)) return class_1269.field_21466;
        world.method_8652(pos, state.method_11657(POWERED, true), 3);
        world.method_39279(pos, this, pressTicks);
        method_9714(player, world, pos, true);
        return world.field_9236 ? class_1269.field_5812 : class_1269.field_21466;
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (!state.method_11654(POWERED)) return;
        world.method_8652(pos, state.method_11657(POWERED, false), 3);
        method_9714(null, world, pos, false);
    }

    /** The set's click sound; nobody is left out, as no client plays it ahead of the server here. */
    protected void method_9714(class_1657 player, class_1936 world, class_2338 pos, boolean powered) { // playClickSound
        world.method_8396(null, pos, powered ? blockSetType.buttonClickOn() : blockSetType.buttonClickOff(), class_3419.field_15245, 1.0f, 1.0f);
    }
}
