// Stand-in for Minecraft 1.20.1: net.minecraft.block.entity.BlockEntityType (a registered type; blocks create their own block entities).
package net.minecraft;

public class class_2591<T extends class_2586> {
    @Override
    public String toString() {
        return "BlockEntityType{" + class_7923.field_41181.method_10221(this) + "}";
    }

    /** Stand-in for net.minecraft.block.entity.BlockEntityType$Builder. */
    public static class class_2592<T extends class_2586> {
        public static <T extends class_2586> class_2591.class_2592<T> method_20528(class_2591.class_5559<? extends T> factory, class_2248... blocks) { // create
            return new class_2592<>();
        }

        public class_2591<T> method_11034(com.mojang.datafixers.types.Type<?> type) { // build
            return new class_2591<>();
        }
    }

    /** Stand-in for net.minecraft.block.entity.BlockEntityType$BlockEntityFactory. */
    @FunctionalInterface
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }
}
