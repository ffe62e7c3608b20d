// Stand-in for Minecraft 1.20.1: net.minecraft.block.HorizontalFacingBlock.
package net.minecraft;

public abstract class class_2383 extends class_2248 {
    public static final class_2753 field_11177 = class_2753.horizontal("facing"); // FACING

    protected class_2383(class_4970.class_2251 settings) {
        super(settings);
    }

    /** A box given in pixels for a block facing north, turned about the block's centre to face {@code facing}. */
    public static class_265 rotatedShape(class_2350 facing, double x1, double y1, double z1, double x2, double y2, double z2) {
        double[] a = turn(facing, x1, z1), b = turn(facing, x2, z2);
        return method_9541(Math.min(a[0], b[0]), y1, Math.min(a[1], b[1]), Math.max(a[0], b[0]), y2, Math.max(a[1], b[1]));
    }

    private static double[] turn(class_2350 facing, double x, double z) {
        return switch (facing) {
            case field_11035 -> new double[] {16 - x, 16 - z};
            case field_11034 -> new double[] {16 - z, x};
            case field_11039 -> new double[] {z, 16 - x};
            default -> new double[] {x, z};
        };
    }

    /** Facing for a wall-mounted block: the clicked side when it is horizontal, else back toward the player. */
    static class_2350 wallFacing(class_1750 ctx) {
        class_2350 side = ctx.getSide();
        return side.method_10166() == class_2350.class_2351.field_11052 ? ctx.method_8042().method_10153() : side;
    }
}
