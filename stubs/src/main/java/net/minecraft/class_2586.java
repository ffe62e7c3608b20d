// Stand-in for Minecraft 1.20.1: net.minecraft.block.entity.BlockEntity (extra data at one block position).
package net.minecraft;

public class class_2586 {
    private final class_2591<?> type;
    public class_1937 field_11863; // world
    public final class_2338 field_11867; // pos
    private class_2680 cachedState;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos.method_10062();
        this.cachedState = state;
    }

    protected void method_11007(class_2487 nbt) { // writeNbt
    }

    public void method_11014(class_2487 nbt) { // readNbt
    }

    /** Nothing to flag: the stand-in saves every block entity's data when the game stops. */
    public void method_5431() { // markDirty
    }

    /** The state of this block; follows the world's block while it is still the same block. */
    public class_2680 method_11010() { // getCachedState
        if (field_11863 != null) {
            class_2680 now = field_11863.method_8320(field_11867);
            if (now != null && now.method_26204() == cachedState.method_26204()) cachedState = now;
        }
        return cachedState;
    }

    public void setCachedState(class_2680 state) {
        cachedState = state;
    }

    public class_2338 method_11016() { // getPos
        return field_11867;
    }

    public class_2591<?> getType() {
        return type;
    }
}
