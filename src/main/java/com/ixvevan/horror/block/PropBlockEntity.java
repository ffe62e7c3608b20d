package com.ixvevan.horror.block;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

/** Stateless block entity for props that are drawn by a block entity renderer. */
public class PropBlockEntity extends class_2586 {
    /**
     * Holds no data. It only gives the renderer an entity at the block.
     */
    public PropBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }
}
