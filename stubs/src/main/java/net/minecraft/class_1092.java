// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.model.BakedModelManager (its atlases by id).
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class class_1092 {
    private final Map<class_2960, class_1059> atlases = new ConcurrentHashMap<>();

    public class_1059 method_24153(class_2960 id) { return atlases.computeIfAbsent(id, class_1059::new); } // getAtlas
}
