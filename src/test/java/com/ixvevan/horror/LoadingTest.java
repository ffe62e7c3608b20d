/*
 * Starts the game with the title screen only and checks what the mod put into the registries:
 * counts of ids under the "fnaf" namespace in several registries, a few item and entity settings,
 * lookups by id in both directions, the camera key's default binding and how many entity renderer
 * factories were added.
 */
package com.ixvevan.horror;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.ixvevan.horror.client.night.NightClient;
import com.ixvevan.horror.registry.ModEntities;
import com.ixvevan.horror.registry.ModItems;
import java.util.stream.StreamSupport;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1761;
import net.minecraft.class_2378;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class LoadingTest {
    /**
     * Streams every entry of the registry, maps each to its id and counts those whose namespace is
     * exactly "fnaf"; a registry with no such entries gives 0.
     */
    private static <T> long fnaf(class_2378<T> registry) {
        return StreamSupport.stream(registry.spliterator(), false).map(registry::method_10221).filter(id -> id.method_12836().equals("fnaf")).count();
    }

    @Test
    void loadingTheModRegistersItsContent() throws Exception {
        // A null world makes start skip loading a world, so only startup runs and fills the
        // registries.
        Game.start(null);
        assertEquals(33, fnaf(class_7923.field_41172));
        assertEquals(8, fnaf(class_7923.field_41182));
        assertEquals(5, fnaf(class_7923.field_41177));
        assertEquals(0.7f, ModEntities.FOXY.method_17685());
        assertEquals(57, fnaf(class_7923.field_41175));
        assertEquals(3, fnaf(class_7923.field_41181));
        // Written as a sum, 57 + 1 + 5 = 63, so it stays tied to the 57 counted one line above
        // plus one and five more entries.
        assertEquals(57 + 1 + 5, fnaf(class_7923.field_41178));
        assertEquals(600, ModItems.FLASHLIGHT.getMaxDamage());
        assertEquals(1, ModItems.FLASHLIGHT.getMaxCount());
        assertEquals(ModItems.SPAWN_EGGS.get(0), class_7923.field_41178.method_10223(FnafHorror.id("freddy_spawn_egg")));
        assertEquals(FnafHorror.id("flashlight"), class_7923.field_41178.method_10221(ModItems.FLASHLIGHT));
        assertInstanceOf(class_1761.class, class_7923.field_44687.method_10223(FnafHorror.id("main")));
        assertEquals(67, KeyBindingHelper.getBoundKeyOf(NightClient.cameraKey).method_1444());
        assertEquals(5, net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry.FACTORIES.size());
    }
}
