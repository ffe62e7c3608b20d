// Stand-in for Minecraft 1.20.1: net.minecraft.block.entity.BlockEntityType.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2591<T extends class_2586>  {
    /** Stand-in for net.minecraft.block.entity.BlockEntityType$Builder. */
    public static class class_2592<T extends class_2586>  {
        public class_2591 method_11034(com.mojang.datafixers.types.Type p0) { throw new UnsupportedOperationException(); } // build
        public static class_2591.class_2592 method_20528(class_2591.class_5559 p0, class_2248[] p1) { throw new UnsupportedOperationException(); } // create
    }
    /** Stand-in for net.minecraft.block.entity.BlockEntityType$BlockEntityFactory. */
    @FunctionalInterface
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }
}
