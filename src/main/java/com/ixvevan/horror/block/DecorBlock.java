/*
 * A plain block whose outline shape is fixed when it is constructed.
 */
package com.ixvevan.horror.block;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

/**
 * Non-full-cube prop with a custom shape.
 */
public class DecorBlock extends class_2248 {

    private final class_265 shape;

    public DecorBlock(class_4970.class_2251 settings, class_265 shape) {
        super(settings);
        this.shape = shape;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The same shape is returned for every state, position and context, so no facing or
        // rotation is applied here.
        return shape;
    }

}
