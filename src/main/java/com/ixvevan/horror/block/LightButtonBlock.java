/*
 * A button that stays pressed for 66 ticks and plays the door light buzz at its position each time
 * it becomes pressed, on top of the base button sound.
 */
package com.ixvevan.horror.block;

import com.ixvevan.horror.registry.ModSounds;

import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_2269;
import net.minecraft.class_2338;
import net.minecraft.class_3419;
import net.minecraft.class_4970;
import net.minecraft.class_8177;

import org.jetbrains.annotations.Nullable;

/**
 * Door light button that also plays a buzz when pressed.
 */
public class LightButtonBlock extends class_2269 {

    public LightButtonBlock(class_4970.class_2251 settings, class_8177 type) {
        super(settings, type, 66, false);
    }

    @Override
    protected void method_9714(@Nullable class_1657 player, class_1936 world, class_2338 pos, boolean powered) {
        super.method_9714(player, world, pos, powered);
        // The buzz plays only when the button is pressed, not when it pops back up.
        if (powered) world.method_8396(null, pos, ModSounds.DOOR_LIGHT_BUZZ, class_3419.field_15245, 0.8F, 1.0F);
    }

}
