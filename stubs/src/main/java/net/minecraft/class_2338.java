// Stand-in for Minecraft 1.20.1: net.minecraft.util.math.BlockPos (block position; Mutable variant).
package net.minecraft;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class class_2338 extends class_2382 {
    private static final int XZ_BITS = 26, Y_BITS = 12;
    private static final long XZ_MASK = (1L << XZ_BITS) - 1, Y_MASK = (1L << Y_BITS) - 1;

    public class_2338(int x, int y, int z) { super(x, y, z); }

    public class_2338 method_10069(int dx, int dy, int dz) { // add
        return dx == 0 && dy == 0 && dz == 0 ? method_10062() : new class_2338(x + dx, y + dy, z + dz);
    }
    public class_2338 method_10059(class_2382 o) { return method_10069(-o.x, -o.y, -o.z); } // subtract
    public class_2338 method_10084() { return method_10069(0, 1, 0); } // up
    public class_2338 method_10086(int n) { return method_10069(0, n, 0); } // up
    public class_2338 method_10074() { return method_10069(0, -1, 0); } // down
    public class_2338 method_10093(class_2350 d) { return method_10079(d, 1); } // offset
    public class_2338 method_10079(class_2350 d, int n) { // offset
        return method_10069(d.getOffsetX() * n, d.getOffsetY() * n, d.getOffsetZ() * n);
    }
    public class_2338 method_10062() { return this; } // toImmutable

    public long method_10063() { return method_10064(x, y, z); } // asLong
    public static long method_10064(int x, int y, int z) { // asLong
        return ((x & XZ_MASK) << (XZ_BITS + Y_BITS)) | ((z & XZ_MASK) << Y_BITS) | (y & Y_MASK);
    }
    public static class_2338 fromLong(long v) {
        int x = (int) (v >> (XZ_BITS + Y_BITS));
        int z = (int) (v << XZ_BITS >> (XZ_BITS + Y_BITS));
        int y = (int) (v << (64 - Y_BITS) >> (64 - Y_BITS));
        return new class_2338(x, y, z);
    }

    public static class_2338 method_49637(double x, double y, double z) { // ofFloored
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
    public static class_2338 method_49638(class_2374 p) { return method_49637(p.method_10216(), p.method_10214(), p.method_10215()); } // ofFloored

    /** Every position of the box between the corners (inclusive), x fastest, then y, then z. */
    public static Iterable<class_2338> method_10094(int x1, int y1, int z1, int x2, int y2, int z2) { // iterate
        int ax = Math.min(x1, x2), ay = Math.min(y1, y2), az = Math.min(z1, z2);
        int bx = Math.max(x1, x2), by = Math.max(y1, y2), bz = Math.max(z1, z2);
        // Each step yields a new immutable position, whereas Minecraft hands out one reused
        // mutable position, so results here may be kept without copying them first.
        return () -> new Iterator<>() {
            int cx = ax, cy = ay, cz = az;
            public boolean hasNext() { return cz <= bz; }
            public class_2338 next() {
                if (!hasNext()) throw new NoSuchElementException();
                class_2338 p = new class_2338(cx, cy, cz);
                if (++cx > bx) { cx = ax; if (++cy > by) { cy = ay; cz++; } }
                return p;
            }
        };
    }
    public static Iterable<class_2338> method_10097(class_2338 a, class_2338 b) { // iterate
        return method_10094(a.x, a.y, a.z, b.x, b.y, b.z);
    }

    /** Positions within the ranges around the centre, nearest (Manhattan distance) first. */
    public static Iterable<class_2338> method_25996(class_2338 c, int rx, int ry, int rz) { // iterateOutwards
        int max = rx + ry + rz;
        // As with the box iteration, every position here is a fresh immutable object rather than
        // Minecraft's single reused mutable position.
        return () -> new Iterator<>() {
            int d = 0; final List<class_2338> layer = new ArrayList<>(); int i = 0;
            public boolean hasNext() {
                while (i >= layer.size() && d <= max) { layer.clear(); i = 0; fill(d++); }
                return i < layer.size();
            }
            private void fill(int dist) {
                for (int dx = -Math.min(rx, dist); dx <= Math.min(rx, dist); dx++) {
                    int restY = dist - Math.abs(dx);
                    for (int dy = -Math.min(ry, restY); dy <= Math.min(ry, restY); dy++) {
                        int dz = restY - Math.abs(dy);
                        if (dz > rz) continue;
                        layer.add(new class_2338(c.x + dx, c.y + dy, c.z + dz));
                        if (dz != 0) layer.add(new class_2338(c.x + dx, c.y + dy, c.z - dz));
                    }
                }
            }
            public class_2338 next() {
                if (!hasNext()) throw new NoSuchElementException();
                return layer.get(i++);
            }
        };
    }

    @Override public String toString() { return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}"; }

    public static class class_2339 extends class_2338 { // Mutable
        public class_2339() { super(0, 0, 0); }
        public class_2339(int x, int y, int z) { super(x, y, z); }
        public class_2338.class_2339 method_10103(int x, int y, int z) { this.x = x; this.y = y; this.z = z; return this; } // set
        @Override public class_2338 method_10062() { return new class_2338(x, y, z); } // toImmutable
    }
}
