/*
 * Registers eight painting variants, passing each size to class_1535 as the block count times 16.
 */
package com.ixvevan.horror.registry;

import com.ixvevan.horror.FnafHorror;

import net.minecraft.class_1535;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public final class ModPaintings {
    /** Registers the paintings that hang on the pizzeria walls. */
    public static void register() {
        variant("celebrate", 4, 3);
        variant("freddy_poster", 2, 3);
        variant("golden_poster", 2, 3);
        variant("rules", 2, 3);
        // the 4 drawings, each 1x1
        for (int i = 1; i <= 4; i++) {
            variant("drawing" + i, 1, 1);
        }
    }

    /**
     * celebrate, at 4 by 3, becomes class_1535(64, 48), and each of drawing1 to drawing4 becomes
     * class_1535(16, 16).
     */
    private static void variant(String name, int blocksWide, int blocksHigh) {
        class_2378.method_10230(class_7923.field_41182, FnafHorror.id(name),
                new class_1535(blocksWide * 16, blocksHigh * 16));
    }

    private ModPaintings() {}
}
