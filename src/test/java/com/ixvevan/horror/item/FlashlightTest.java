package com.ixvevan.horror.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvevan.horror.Game;
import com.ixvevan.horror.block.MapBlock;
import com.ixvevan.horror.registry.ModBlocks;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_6089;
import org.junit.jupiter.api.Test;

class FlashlightTest {
    private static final String EMPTY = "[actionbar] The flashlight battery is empty.";

    /** Light blocks in the world (not the lobby's, far away): position to level. */
    private static Map<class_2338, Integer> lights(class_3218 world) {
        Map<class_2338, Integer> out = new HashMap<>();
        world.standinForEachBlock((pos, s) -> {
            if (s.method_27852(class_2246.field_31037) && pos.method_10263() < 1000) out.put(pos, s.method_11654(class_6089.field_31187));
        });
        return out;
    }

    @Test
    void aLitFlashlightLightsACellAndDrainsWhileHeldAndItsLightGoesWhenOffOrLeft() throws Exception {
        Game game = Game.start("flashlight");
        game.ticks(12).input("key 265", "key 257", "wait 3"); // free roam: the office, a flashlight in slot 0
        class_3222 p = game.launcher.client.field_1724.server;
        class_3218 world = p.method_51469();
        game.input("slot 0", "use", "wait 41");
        class_1799 light = p.method_6047();
        assertTrue(FlashlightItem.isOn(light));
        assertTrue(game.out().contains("[sound] fnaf:flashlight.click"));
        assertEquals(1, lights(world).size()); // where the beam falls is the beam test's
        assertEquals(2, light.method_7919());
        game.input("use", "wait 1");
        assertFalse(FlashlightItem.isOn(light));
        assertTrue(lights(world).isEmpty());
        game.input("use", "wait 1");
        assertEquals(1, lights(world).size());
        game.stop();
        assertTrue(lights(world).isEmpty());
    }

    @Test
    void theBatteryDrainsOnlyInAHandAndRunsOutOneShortOfItsLength() throws Exception {
        Game game = Game.start("battery");
        class_3222 p = game.launcher.client.field_1724.server;
        game.ticks(12).input("/give @s fnaf:flashlight", "slot 0", "use", "wait 40");
        class_1799 light = p.method_6047();
        assertEquals(2, light.method_7919());
        game.input("slot 1", "wait 40");
        assertEquals(2, light.method_7919());
        assertTrue(FlashlightItem.isOn(light));
        light.method_7974(FlashlightItem.BATTERY_SECONDS - 3);
        game.input("slot 0", "wait 60");
        assertEquals(FlashlightItem.BATTERY_SECONDS - 1, light.method_7919());
        assertFalse(FlashlightItem.isOn(light));
        assertEquals(1, game.count(EMPTY));
        game.input("use", "wait 1");
        assertFalse(FlashlightItem.isOn(light));
        assertEquals(2, game.count(EMPTY));
    }

    @Test
    void theBeamLightsTheFirstFreeCellBeforeWhatItHitsAndHalfwayAlongLongBeams() throws Exception {
        Game game = Game.start("beam");
        class_3222 p = game.launcher.client.field_1724.server;
        class_3218 world = p.method_51469();
        game.ticks(12).input("/tp @s -20.5 64 -20.5 0 90", "/give @s fnaf:flashlight", "slot 0", "use", "wait 1");
        // looking down at the ground: the cell above it
        assertEquals(Map.of(new class_2338(-21, 64, -21), 15), lights(world));
        // a map block there: stepped back toward the eye to the first free cell
        world.method_8501(new class_2338(-21, 64, -21), ModBlocks.MAP_BLOCK.method_9564());
        game.ticks(1);
        assertEquals(Map.of(new class_2338(-21, 65, -21), 15), lights(world));
        // no free cell within three blocks: the map block itself flashes
        for (int y = 65; y <= 67; y++) world.method_8501(new class_2338(-21, y, -21), ModBlocks.MAP_BLOCK.method_9564());
        game.ticks(1);
        assertTrue(lights(world).isEmpty());
        assertEquals(15, world.method_8320(new class_2338(-21, 64, -21)).method_11654(MapBlock.FLASH));

        // looking south over open ground: the end of the 26-block ray, and halfway (13 blocks)
        game.input("/tp @s -20.5 64 -30.5 0 0", "wait 1");
        assertEquals(0, world.method_8320(new class_2338(-21, 64, -21)).method_11654(MapBlock.FLASH));
        assertEquals(Map.of(new class_2338(-21, 65, -5), 15, new class_2338(-21, 65, -18), 9), lights(world));
        // a wall 12 blocks off: before its face, and halfway along the 11.5 blocks
        world.method_8501(new class_2338(-21, 65, -19), class_2246.field_10107.method_9564());
        game.ticks(1);
        assertEquals(Map.of(new class_2338(-21, 65, -20), 15, new class_2338(-21, 65, -25), 9), lights(world));
        // the midpoint never replaces a block
        world.method_8501(new class_2338(-21, 65, -25), ModBlocks.MAP_BLOCK.method_9564());
        game.ticks(1);
        assertEquals(Map.of(new class_2338(-21, 65, -20), 15), lights(world));
        // a beam of 8 blocks or less has no midpoint
        world.method_8501(new class_2338(-21, 65, -26), class_2246.field_10107.method_9564());
        game.ticks(1);
        assertEquals(Map.of(new class_2338(-21, 65, -27), 15), lights(world));
        // a light of the world's own where the beam falls is neither taken over nor put out
        class_2338 lamp = new class_2338(-21, 64, -41);
        world.method_8501(lamp, class_2246.field_31037.method_9564().method_11657(class_6089.field_31187, 12));
        game.input("/tp @s -20.5 64 -40.5 0 90", "wait 1");
        assertEquals(Map.of(lamp, 12), lights(world));
        game.input("/tp @s -20.5 64 -30.5 0 90", "wait 1");
        assertEquals(Map.of(lamp, 12, new class_2338(-21, 64, -31), 15), lights(world));
    }
}
