// Stand-in for Minecraft 1.20.1: net.minecraft.util.math.BlockBox (inclusive integer box).
package net.minecraft;

public class class_3341 {
    private final int minX, minY, minZ, maxX, maxY, maxZ;

    public class_3341(int x1, int y1, int z1, int x2, int y2, int z2) {
        minX = Math.min(x1, x2); minY = Math.min(y1, y2); minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2); maxY = Math.max(y1, y2); maxZ = Math.max(z1, z2);
    }

    public int method_35415() { return minX; } // getMinX
    public int method_35416() { return minY; } // getMinY
    public int method_35417() { return minZ; } // getMinZ
    public int method_35418() { return maxX; } // getMaxX
    public int method_35419() { return maxY; } // getMaxY
    public int method_35420() { return maxZ; } // getMaxZ

    public boolean contains(class_2382 p) {
        return p.method_10263() >= minX && p.method_10263() <= maxX && p.method_10264() >= minY && p.method_10264() <= maxY
                && p.method_10260() >= minZ && p.method_10260() <= maxZ;
    }

    @Override public boolean equals(Object o) {
        return this == o || o instanceof class_3341 b && b.minX == minX && b.minY == minY && b.minZ == minZ
                && b.maxX == maxX && b.maxY == maxY && b.maxZ == maxZ;
    }
    @Override public int hashCode() { return java.util.Objects.hash(minX, minY, minZ, maxX, maxY, maxZ); }
    /**
     * Minecraft's toString lists minX, minY and the rest as named fields; this one prints the two
     * corners instead.
     */
    @Override public String toString() { return "BlockBox{" + minX + ", " + minY + ", " + minZ + " -> " + maxX + ", " + maxY + ", " + maxZ + "}"; }
}
