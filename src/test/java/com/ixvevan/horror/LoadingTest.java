package com.ixvevan.horror;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvevan.horror.registry.ModEntities;
import com.ixvevan.horror.registry.ModItems;
import java.util.List;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class LoadingTest {
    private static <T> long fnaf(class_2378<T> registry) {
        return registry.stream().map(registry::method_10221).filter(id -> id.method_12836().equals("fnaf")).count();
    }

    @Test
    void loadingTheModRegistersItsContent() throws Exception {
        Game game = Game.start(null);
        assertTrue(game.out().contains("[screen] class_442"));
        assertEquals(33, fnaf(class_7923.field_41172));
        assertEquals(8, fnaf(class_7923.field_41182));
        var celebrate = class_7923.field_41182.method_10223(FnafHorror.id("celebrate"));
        assertEquals(64, celebrate.getWidth());
        assertEquals(48, celebrate.getHeight());
        assertEquals(5, fnaf(class_7923.field_41177));
        assertEquals(0.7f, ModEntities.FOXY.method_17685());
        assertEquals(57, fnaf(class_7923.field_41175));
        assertEquals(3, fnaf(class_7923.field_41181));
        assertEquals(57 + 1 + 5, fnaf(class_7923.field_41178));
        assertEquals(600, ModItems.FLASHLIGHT.getMaxDamage());
        assertEquals(1, ModItems.FLASHLIGHT.getMaxCount());
        class_1792 egg = class_7923.field_41178.method_10223(FnafHorror.id("freddy_spawn_egg"));
        List<class_1799> entries = ((class_1761) class_7923.field_44687.method_10223(FnafHorror.id("main"))).getEntries();
        assertEquals(ModItems.FLASHLIGHT, entries.get(0).method_7909());
        assertEquals(63, entries.size());
        assertEquals(egg, entries.get(58).method_7909());
        assertEquals(1, KeyBindingHelper.registered().size());
        class_304 camera = KeyBindingHelper.registered().get(0);
        assertEquals(67, KeyBindingHelper.getBoundKeyOf(camera).method_1444());
        assertEquals(5, net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry.FACTORIES.size());
    }
}
