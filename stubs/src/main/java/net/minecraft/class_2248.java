// Stand-in for Minecraft 1.20.1: net.minecraft.block.Block (state manager, default state, item, shapes in 1/16 block).
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
    protected final class_2689<class_2248, class_2680> stateManager;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        stateManager = builder.build(class_2680::new);
        defaultState = stateManager.getDefaultState();
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { // appendProperties
    }

    public final class_2680 method_9564() { // getDefaultState
        return defaultState;
    }

    protected final void method_9590(class_2680 state) { // setDefaultState
        defaultState = state;
    }

    public class_2680 method_9605(class_1750 context) { // getPlacementState
        return method_9564();
    }

    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) { // createCuboidShape
        return class_259.cuboid(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
    }

    public boolean method_9579(class_2680 state, class_1922 world, class_2338 pos) { // isTransparent
        // Unlike Minecraft, which also requires the state to hold no fluid, this stub looks only
        // at whether the outline shape is a full cube.
        return !isFullCube(state.getOutlineShape(world, pos));
    }

    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) { // randomDisplayTick
    }

    @Override
    public class_1792 method_8389() { // asItem
        return class_1747.itemOf(this);
    }

    public String getTranslationKey() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return "block." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    @Override
    public String toString() {
        return "Block{" + class_7923.field_41175.method_10221(this) + "}";
    }
}
