// Stand-in for Minecraft 1.20.1: net.minecraft.util.shape.VoxelShapes (shape factory).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_259 {
    private static final class_265 EMPTY = new class_265(List.of());
    private static final class_265 FULL = new class_265(List.of(new class_238(0, 0, 0, 1, 1, 1)));

    public static class_265 method_1073() { return EMPTY; } // empty
    public static class_265 fullCube() { return FULL; }

    /** One box from block-local coordinates (0..1); empty when it has no volume. */
    public static class_265 cuboid(double x1, double y1, double z1, double x2, double y2, double z2) {
        if (x1 == x2 || y1 == y2 || z1 == z2) return EMPTY;
        return new class_265(List.of(new class_238(x1, y1, z1, x2, y2, z2)));
    }

    public static class_265 method_1084(class_265 a, class_265 b) { // union
        if (a.method_1110()) return b;
        if (b.method_1110()) return a;
        List<class_238> all = new ArrayList<>(a.method_1090());
        for (class_238 box : b.method_1090()) if (!all.contains(box)) all.add(box);
        return new class_265(all);
    }
}
