/*
 * Registers the flashlight when the class loads. When register runs, it adds one spawn egg per
 * ModEntities.ALL entry and an item group that lists the flashlight, every block from
 * ModBlocks.ALL and then the eggs.
 */
package com.ixvevan.horror.registry;

import com.ixvevan.horror.FnafHorror;
import com.ixvevan.horror.item.FlashlightItem;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_7923;

public final class ModItems {
    public static final List<class_1792> SPAWN_EGGS = new ArrayList<>();

    public static final class_1792 FLASHLIGHT = class_2378.method_10230(class_7923.field_41178, FnafHorror.id("flashlight"),
            new FlashlightItem(new class_1792.class_1793()));

    public static void register() {
        for (ModEntities.Animatronic a : ModEntities.ALL) {
            // The egg id is the animatronic id plus "_spawn_egg", so freddy gives
            // freddy_spawn_egg, using the record's two colours.
            class_1826 egg = new class_1826(a.type(), a.eggPrimary(), a.eggSecondary(), new class_1792.class_1793());
            SPAWN_EGGS.add(class_2378.method_10230(class_7923.field_41178, FnafHorror.id(a.id() + "_spawn_egg"), egg));
        }
        // The icon supplier reads SPAWN_EGGS.get(0), the egg of the first ModEntities.ALL entry,
        // so the group needs at least one animatronic registered.
        class_2378.method_10230(class_7923.field_44687, FnafHorror.id("main"),
                FabricItemGroup.builder()
                        .method_47320(() -> new class_1799(SPAWN_EGGS.get(0)))
                        .method_47321(class_2561.method_43471("itemGroup.fnaf.main"))
                        .method_47317((params, out) -> {
                            out.method_45421(FLASHLIGHT);
                            ModBlocks.ALL.forEach(out::method_45421);
                            SPAWN_EGGS.forEach(out::method_45421);
                        })
                        .method_47324());
    }

    private ModItems() {}
}
