// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.block.entity.BlockEntityRendererFactories (type -> factory).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5616 {
    public static final Map<class_2591<?>, class_5614<?>> FACTORIES = new LinkedHashMap<>();

    public static <T extends class_2586> void method_32144(class_2591<? extends T> type, class_5614<T> factory) { // register
        FACTORIES.put(type, factory);
    }
}
