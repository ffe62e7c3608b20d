package com.ixvevan.horror.block;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

/**
 * A non-full-cube prop with a horizontal facing whose shape is rotated to
 * match that facing.
 */
public class FacingDecorBlock extends class_2383 {

    /** Shape per facing, indexed by Direction. */
    private final Map<class_2350, class_265> shapes = new EnumMap<>(class_2350.class);

    public FacingDecorBlock(class_4970.class_2251 settings, class_265 shape) {
        super(settings);
        // All four horizontal facings get the same unrotated shape.
        for (class_2350 d : class_2350.class_2353.field_11062) shapes.put(d, shape);
    }

    /**
     * Builds the four rotated shapes from a pixel box
     * {@code x0, y0, z0, x1, y1, z1}; {@code y0,y1} are shared across rotations.
     */
    public FacingDecorBlock(class_4970.class_2251 settings, double... box) {
        super(settings);
        // The box needs at least six values; a shorter array fails on the first rotation.
        for (class_2350 d : class_2350.class_2353.field_11062) {
            // rotate the two horizontal corners (x0,z0) and (x1,z1)
            double[] a = rotate(box[0], box[2], d);
            double[] b = rotate(box[3], box[5], d);
            // Rotation can swap which corner is smaller, so min/max rebuild a valid box. For
            // example, x 4.5-11.5 and z 2.5-13.5 under the first case become x 2.5-13.5 and z
            // 4.5-11.5.
            shapes.put(d, class_2248.method_9541(Math.min(a[0], b[0]), box[1], Math.min(a[1], b[1]),
                    Math.max(a[0], b[0]), box[4], Math.max(a[1], b[1])));
        }
    }

    /**
     * Rotates a south-facing pixel footprint point to the given facing.
     */
    private static double[] rotate(double x, double z, class_2350 d) {
        // The default case is the south reference, returned unchanged. Any other direction also
        // lands here.
        return switch (d) {
            case field_11039 -> new double[]{16 - z, x};
            case field_11043 -> new double[]{16 - x, 16 - z};
            case field_11034 -> new double[]{z, 16 - x};
            default -> new double[]{x, z};
        };
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Facing is the opposite of the context's direction.
        return method_9564().method_11657(field_11177, ctx.method_8042().method_10153());
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Both constructors fill every horizontal facing, so this lookup has an entry for every
        // facing the state can hold.
        return shapes.get(state.method_11654(field_11177));
    }

}
