/*
 * A fan prop with a horizontal facing and a fixed 10×9×10-pixel outline, backed by a
 * PropBlockEntity. Placement turns the fan toward the player who places it. A ticker that runs
 * only on the server plays the fan loop whenever the world time plus the position's hash is a
 * multiple of 160, so fans at different positions fall out of step.
 */
package com.ixvevan.horror.block;

import com.ixvevan.horror.registry.ModBlocks;
import com.ixvevan.horror.registry.ModSounds;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

/**
 * Table fan prop that plays its hum every 160 ticks, offset per position.
 */
public class DeskFanBlock extends class_2237 {

    /**
     * The pixel box runs 3 to 13 on x and z and 0 to 9 on y, and the same box is used for every
     * facing.
     */
    private static final class_265 SHAPE = class_2248.method_9541(3, 0, 3, 13, 9, 13);

    public DeskFanBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(class_2383.field_11177, class_2350.field_11035));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2383.field_11177);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Faces opposite the placer's horizontal look direction, so the fan points back at whoever
        // placed it.
        return method_9564().method_11657(class_2383.field_11177, ctx.method_8042().method_10153());
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state,
                                                              class_2591<T> type) {
        // No ticker on the client, so the hum is only ever triggered from the server.
        if (world.field_9236) return null;
        return method_31618(type, ModBlocks.DESK_FAN_ENTITY, (level, pos, blockState, entity) -> {
            // Both terms are summed as a long. For example, a time of 1000 and a hash of 120 give
            // 1120 % 160 = 0, so the sound plays then and again every 160 ticks.
            if ((level.method_8510() + pos.hashCode()) % 160L == 0L) {
                level.method_8396(null, pos, ModSounds.FAN_LOOP, class_3419.field_15245, 0.5F, 1.0F);
            }
        });
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        // Needed because the block-with-entity base renders nothing by default; field_11456 draws
        // the block model.
        return class_2464.field_11456;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new PropBlockEntity(ModBlocks.DESK_FAN_ENTITY, pos, state);
    }

}
