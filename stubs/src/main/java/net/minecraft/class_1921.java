// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.RenderLayer (a named layer bound to one texture).
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class class_1921 {
    private static final Map<String, class_1921> LAYERS = new ConcurrentHashMap<>();
    public final String name;
    public final class_2960 texture;

    private class_1921(String name, class_2960 texture) {
        this.name = name;
        this.texture = texture;
    }

    /** One shared instance per name and texture, so layers compare by identity as in the game. */
    private static class_1921 of(String name, class_2960 texture) {
        return LAYERS.computeIfAbsent(name + "|" + texture, k -> new class_1921(name, texture));
    }

    public static class_1921 method_23026(class_2960 texture) { return of("eyes", texture); } // getEyes
    public static class_1921 method_23578(class_2960 texture) { return of("entity_cutout_no_cull", texture); } // getEntityCutoutNoCull
    public static class_1921 method_23579() { return of("cutout_mipped", class_1059.field_5275); } // getCutoutMipped
    public static class_1921 method_23581() { return of("cutout", class_1059.field_5275); } // getCutout
    public static class_1921 method_23583() { return of("translucent", class_1059.field_5275); } // getTranslucent

    @Override
    public String toString() { return name + "[" + texture + "]"; }
}
