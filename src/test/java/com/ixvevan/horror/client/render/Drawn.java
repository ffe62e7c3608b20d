/*
 * Test vertex sink: Drawn.by runs a drawing callback against a fresh instance, and each getBuffer
 * call returns a consumer that records vertices both under their render layer and in one shared
 * list in draw order. Tests then read layers, all or of(layer).
 */
package com.ixvevan.horror.client.render;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

/** Vertex consumers that keep each vertex drawn (x y z r g b a u v light nx ny nz), by render layer. */
final class Drawn implements class_4597 {
    final Map<class_1921, List<float[]>> layers = new LinkedHashMap<>();
    final List<float[]> all = new ArrayList<>();

    static Drawn by(Consumer<Drawn> draw) {
        Drawn d = new Drawn();
        draw.accept(d);
        return d;
    }

    static class_1921 entity(String texture) {
        return class_1921.method_23578(new class_2960(texture));
    }

    @Override
    public class_4588 getBuffer(class_1921 layer) {
        List<float[]> list = layers.computeIfAbsent(layer, k -> new ArrayList<>());
        return (x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz) -> {
            // The overlay argument is dropped, so light sits at index 9 and the normal at 10 to
            // 12; the same array object also goes into all.
            list.add(new float[] {x, y, z, r, g, b, a, u, v, light, nx, ny, nz});
            all.add(list.get(list.size() - 1));
        };
    }

    List<float[]> of(class_1921 layer) {
        return layers.getOrDefault(layer, List.of());
    }
}
