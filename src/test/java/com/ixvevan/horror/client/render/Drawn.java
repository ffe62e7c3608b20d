package com.ixvevan.horror.client.render;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_1921;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

/** Vertex consumers that keep every vertex drawn, by render layer: x y z r g b a u v light. */
final class Drawn implements class_4597 {
    final Map<class_1921, List<float[]>> layers = new LinkedHashMap<>();

    @Override
    public class_4588 getBuffer(class_1921 layer) {
        List<float[]> list = layers.computeIfAbsent(layer, k -> new ArrayList<>());
        return (x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz) -> list.add(new float[] {x, y, z, r, g, b, a, u, v, light});
    }

    List<float[]> of(class_1921 layer) {
        return layers.getOrDefault(layer, List.of());
    }

    List<float[]> all() {
        List<float[]> all = new ArrayList<>();
        layers.values().forEach(all::addAll);
        return all;
    }
}
