/*
 * A facing prop whose outline is the can's footprint, rotated for each facing. On the server,
 * using it removes the block, gives the player one gas can item and plays the pickup sound. It
 * then shows on the action bar how many cans the player now carries.
 */
package com.ixvevan.horror.block;

import com.ixvevan.horror.registry.ModBlocks;
import com.ixvevan.horror.registry.ModSounds;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * A jerry can. Right-click to pick it up into the inventory.
 */
public class GasCanBlock extends FacingDecorBlock {

    /**
     * The pixel box is x 4.5–11.5, y 0–15.5 and z 2.5–13.5 for a south facing; FacingDecorBlock
     * rotates it for the other three facings.
     */
    public GasCanBlock(class_4970.class_2251 settings) {
        // model footprint ~ x 4.5-11.5, z 2.5-13.5
        super(settings, 4.5, 0, 2.5, 11.5, 15.5, 13.5);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player,
                                  class_1268 hand, class_3965 hit) {
        if (world.field_9236) return class_1269.field_5812;
        world.method_8650(pos, false);
        player.method_31548().method_7398(new class_1799(ModBlocks.GAS_CAN));
        // The pitch varies between 0.9 and 1.1.
        world.method_8396(null, pos, ModSounds.FUEL_PICKUP, class_3419.field_15248, 1.0F,
                0.9F + world.field_9229.method_43057() * 0.2F);
        // The count is taken after insertion, so a player who had no cans sees 1 after the first
        // pickup.
        int cans = player.method_31548().method_18861(ModBlocks.GAS_CAN.method_8389());
        player.method_7353(class_2561.method_43469("message.fnaf.gas_can_picked", cans)
                .method_27692(class_124.field_1065), true);
        return class_1269.field_21466;
    }

}
