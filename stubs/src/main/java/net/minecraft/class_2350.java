// Stand-in for Minecraft 1.20.1: net.minecraft.util.math.Direction (six block faces; Axis; Type).
package net.minecraft;

import java.util.Arrays;
import java.util.Iterator;

public enum class_2350 {
    field_11033(0, -1, 0, -1), // DOWN
    field_11036(0, 1, 0, -1), // UP
    field_11043(0, 0, -1, 2), // NORTH
    field_11035(0, 0, 1, 0), // SOUTH
    field_11039(-1, 0, 0, 1), // WEST
    field_11034(1, 0, 0, 3); // EAST

    private static final String[] NAMES = {"down", "up", "north", "south", "west", "east"};
    private final int dx, dy, dz, horizontal;

    class_2350(int dx, int dy, int dz, int horizontal) { this.dx = dx; this.dy = dy; this.dz = dz; this.horizontal = horizontal; }

    public int getOffsetX() { return dx; }
    public int getOffsetY() { return dy; }
    public int getOffsetZ() { return dz; }
    public String getName() { return NAMES[ordinal()]; }
    @Override public String toString() { return getName(); }

    /** Yaw in degrees this face looks along: south 0, west 90, north 180, east 270. */
    public float method_10144() { return (horizontal & 3) * 90f; } // asRotation

    public class_2350 method_10153() { return values()[ordinal() ^ 1]; } // getOpposite

    public class_2350.class_2351 method_10166() { // getAxis
        return dx != 0 ? class_2351.field_11048 : dy != 0 ? class_2351.field_11052 : class_2351.field_11051;
    }

    /** The face whose direction is closest to the vector. */
    public static class_2350 method_10147(float x, float y, float z) { // getFacing
        class_2350 best = field_11043;
        float max = Float.MIN_VALUE;
        for (class_2350 d : values()) {
            float dot = x * d.dx + y * d.dy + z * d.dz;
            if (dot > max) { max = dot; best = d; }
        }
        return best;
    }

    /** The horizontal face a yaw (degrees) looks toward. */
    public static class_2350 fromRotation(double yaw) {
        int i = (int) Math.floor(yaw / 90.0 + 0.5) & 3;
        for (class_2350 d : values()) if (d.horizontal == i) return d;
        return field_11035;
    }

    public static class_2350 method_10168(String name) { // byName
        if (name == null) return null;
        int i = Arrays.asList(NAMES).indexOf(name.toLowerCase(java.util.Locale.ROOT));
        return i < 0 ? null : values()[i];
    }

    public static enum class_2351 { // Axis
        field_11048, // X
        field_11052, // Y
        field_11051; // Z
        @Override public String toString() { return this == field_11048 ? "x" : this == field_11052 ? "y" : "z"; }
    }

    public static enum class_2353 implements Iterable<class_2350> { // Type
        field_11062(field_11043, field_11034, field_11035, field_11039); // HORIZONTAL
        private final class_2350[] faces;
        class_2353(class_2350... faces) { this.faces = faces; }
        public class_2350 method_10183(class_5819 r) { return faces[r.method_43048(faces.length)]; } // random
        @Override public Iterator<class_2350> iterator() { return Arrays.asList(faces).iterator(); }
    }
}
