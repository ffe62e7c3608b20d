// Stand-in for Minecraft 1.20.1: net.minecraft.util.shape.VoxelShape (a list of boxes in block-local coordinates).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_265 {
    private final List<class_238> boxes;

    public class_265(List<class_238> boxes) { this.boxes = List.copyOf(boxes); }

    public List<class_238> method_1090() { return boxes; } // getBoundingBoxes
    public boolean method_1110() { return boxes.isEmpty(); } // isEmpty

    public double method_1105(class_2350.class_2351 axis) { // getMax
        double m = Double.NEGATIVE_INFINITY;
        for (class_238 b : boxes) m = Math.max(m, b.getMax(axis));
        return m;
    }

    /** Same space with fewer boxes: drops boxes inside others and joins boxes that form one box together. */
    public class_265 method_1097() { // simplify
        List<class_238> list = new ArrayList<>(boxes);
        boolean changed = true;
        while (changed) {
            changed = false;
            outer:
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < list.size(); j++) {
                    if (i == j) continue;
                    class_238 a = list.get(i), b = list.get(j);
                    class_238 joined = inside(b, a) ? a : join(a, b);
                    if (joined != null) {
                        list.set(i, joined);
                        list.remove(j);
                        changed = true;
                        break outer;
                    }
                }
            }
        }
        return list.size() == boxes.size() ? this : new class_265(list);
    }

    private static boolean inside(class_238 b, class_238 a) {
        return b.field_1323 >= a.field_1323 && b.field_1322 >= a.field_1322 && b.field_1321 >= a.field_1321
                && b.field_1320 <= a.field_1320 && b.field_1325 <= a.field_1325 && b.field_1324 <= a.field_1324;
    }

    private static class_238 join(class_238 a, class_238 b) {
        boolean sx = a.field_1323 == b.field_1323 && a.field_1320 == b.field_1320;
        boolean sy = a.field_1322 == b.field_1322 && a.field_1325 == b.field_1325;
        boolean sz = a.field_1321 == b.field_1321 && a.field_1324 == b.field_1324;
        boolean tx = a.field_1323 <= b.field_1320 && b.field_1323 <= a.field_1320;
        boolean ty = a.field_1322 <= b.field_1325 && b.field_1322 <= a.field_1325;
        boolean tz = a.field_1321 <= b.field_1324 && b.field_1321 <= a.field_1324;
        if (sy && sz && tx || sx && sz && ty || sx && sy && tz) {
            return new class_238(Math.min(a.field_1323, b.field_1323), Math.min(a.field_1322, b.field_1322), Math.min(a.field_1321, b.field_1321),
                    Math.max(a.field_1320, b.field_1320), Math.max(a.field_1325, b.field_1325), Math.max(a.field_1324, b.field_1324));
        }
        return null;
    }

    public class_265 offset(double x, double y, double z) {
        List<class_238> out = new ArrayList<>(boxes.size());
        for (class_238 b : boxes) out.add(b.offset(x, y, z));
        return new class_265(out);
    }

    /** The first hit of the segment from..to on this shape placed at pos, or null. A start inside the shape hits at once. */
    public class_3965 raycast(class_243 from, class_243 to, class_2338 pos) {
        if (boxes.isEmpty()) return null;
        double ox = from.field_1352 - pos.method_10263(), oy = from.field_1351 - pos.method_10264(), oz = from.field_1350 - pos.method_10260();
        double dx = to.field_1352 - from.field_1352, dy = to.field_1351 - from.field_1351, dz = to.field_1350 - from.field_1350;
        class_243 local = new class_243(ox, oy, oz);
        for (class_238 b : boxes) {
            if (b.contains(local)) {
                return new class_3965(from, class_2350.method_10147((float) dx, (float) dy, (float) dz).method_10153(), pos, true);
            }
        }
        double best = Double.POSITIVE_INFINITY;
        class_2350 side = null;
        for (class_238 b : boxes) {
            double enter = Double.NEGATIVE_INFINITY, exit = Double.POSITIVE_INFINITY;
            class_2350 face = null;
            double[][] axes = {{ox, dx, b.field_1323, b.field_1320}, {oy, dy, b.field_1322, b.field_1325}, {oz, dz, b.field_1321, b.field_1324}};
            class_2350[][] faces = {{class_2350.field_11039, class_2350.field_11034}, {class_2350.field_11033, class_2350.field_11036},
                    {class_2350.field_11043, class_2350.field_11035}};
            boolean miss = false;
            for (int a = 0; a < 3 && !miss; a++) {
                double o = axes[a][0], d = axes[a][1], min = axes[a][2], max = axes[a][3];
                if (d == 0) { miss = o < min || o > max; continue; }
                double t1 = (min - o) / d, t2 = (max - o) / d;
                double near = Math.min(t1, t2), far = Math.max(t1, t2);
                if (near > enter) { enter = near; face = d > 0 ? faces[a][0] : faces[a][1]; }
                exit = Math.min(exit, far);
            }
            if (miss || face == null || enter > exit || enter < 0 || enter > 1) continue;
            if (enter < best) { best = enter; side = face; }
        }
        if (side == null) return null;
        return new class_3965(from.method_1031(dx * best, dy * best, dz * best), side, pos, false);
    }

    @Override public String toString() { return "VoxelShape" + boxes; }
}
