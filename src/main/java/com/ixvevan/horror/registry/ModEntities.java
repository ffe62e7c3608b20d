/*
 * Registers five entity types that all construct AnimatronicEntity and differ in size and egg
 * colours, recording each in ALL as it is created. The list fills during class initialisation.
 * register then walks it to attach AnimatronicEntity.createAttributes to every type, and ModItems
 * reads the same list to make spawn eggs.
 */
package com.ixvevan.horror.registry;

import com.ixvevan.horror.FnafHorror;
import com.ixvevan.horror.entity.AnimatronicEntity;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

public final class ModEntities {
    /**
     * Pairs a registered type with its id and the two colours later passed to its spawn egg.
     */
    public record Animatronic(String id, class_1299<AnimatronicEntity> type,
                              int eggPrimary, int eggSecondary) {}

    public static final List<Animatronic> ALL = new ArrayList<>();

    public static final class_1299<AnimatronicEntity> FREDDY = register("freddy", 0.8f, 2.4f, 0x6E4426, 0x1A1A1A);
    public static final class_1299<AnimatronicEntity> BONNIE = register("bonnie", 0.8f, 2.5f, 0x5252AC, 0xAF161A);
    public static final class_1299<AnimatronicEntity> CHICA = register("chica", 0.8f, 2.35f, 0xE2BE2A, 0xEE7C1E);
    public static final class_1299<AnimatronicEntity> FOXY = register("foxy", 0.7f, 2.35f, 0x9C2E22, 0xCC9674);
    public static final class_1299<AnimatronicEntity> GOLDEN_FREDDY = register("golden_freddy", 0.8f, 2.4f, 0xC49830, 0x18203E);

    /**
     * Builds the type in class_1311.field_6302 with the given width and height and an 80-block
     * tracking range, registers it under FnafHorror.id(id) and appends the record so later loops
     * see it; FOXY, for example, gets 0.7 by 2.35.
     */
    private static class_1299<AnimatronicEntity> register(String id, float w, float h, int egg1, int egg2) {
        class_1299<AnimatronicEntity> type = class_2378.method_10230(class_7923.field_41177, FnafHorror.id(id),
                FabricEntityTypeBuilder.create(class_1311.field_6302, AnimatronicEntity::new)
                        .dimensions(class_4048.method_18385(w, h))
                        .trackRangeBlocks(80)
                        .build());
        ALL.add(new Animatronic(id, type, egg1, egg2));
        return type;
    }

    public static void register() {
        for (Animatronic a : ALL) {
            FabricDefaultAttributeRegistry.register(a.type(), AnimatronicEntity.createAttributes());
        }
    }

    private ModEntities() {}
}
