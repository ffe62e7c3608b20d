/*
 * Defines a small head prop block whose state holds a horizontal facing and a KIND index selecting
 * one of the character ids in IDS. On placement the head turns to face the placer and picks its
 * kind at random, so heads placed side by side can show different characters. Every state shares
 * one outline box, and each placed head gets a PropBlockEntity of the SPARE_HEAD_ENTITY type.
 */
package com.ixvevan.horror.block;

import com.ixvevan.horror.registry.ModBlocks;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class SpareHeadBlock extends class_2237 {
    /**
     * Its range 0 to 3 matches the four entries of IDS, so every kind value has an id.
     */
    public static final class_2758 KIND = class_2758.method_11867("kind", 0, 3);
    /** Character ids, indexed by KIND. */
    public static final String[] IDS = {"freddy", "bonnie", "chica", "foxy"};
    /**
     * A box 12 pixels wide, centred on the block, and 12 pixels tall from the floor.
     */
    private static final class_265 SHAPE = class_2248.method_9541(2, 0, 2, 14, 12, 14);

    public SpareHeadBlock(class_4970.class_2251 settings) {
        super(settings);
        // These defaults apply to states that don't come from player placement.
        method_9590(method_9564().method_11657(class_2383.field_11177, class_2350.field_11035).method_11657(KIND, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Facing and KIND must both be registered here, or setting them on a state fails.
        builder.method_11667(class_2383.field_11177, KIND);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The facing is the opposite of the placer's horizontal facing, and nextInt(4) on the
        // world random gives a kind from 0 to 3.
        return method_9564()
                .method_11657(class_2383.field_11177, ctx.method_8042().method_10153())
                .method_11657(KIND, ctx.method_8045().field_9229.method_43048(4));
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) {
        return SHAPE;
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11456;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new PropBlockEntity(ModBlocks.SPARE_HEAD_ENTITY, pos, state);
    }
}
