// Stand-in for Minecraft 1.20.1: net.minecraft.entity.mob.HostileEntity.
package net.minecraft;

public class class_1588 extends class_1314 {
    public class_1588(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Movement speed is 0.23 here; Minecraft's builder keeps 0.7.
     */
    public static class_5132.class_5133 method_26918() { // createHostileAttributes
        return new class_5132.class_5133()
                .method_26868(class_5134.field_23716, 20)
                .method_26868(class_5134.field_23719, 0.23)
                .method_26868(class_5134.field_23721, 2)
                .method_26868(class_5134.field_23717, 16);
    }
}
