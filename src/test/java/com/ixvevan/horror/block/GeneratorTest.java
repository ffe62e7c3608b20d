/*
 * Exercises the generator block: the pulls it takes to start and how that count is saved, the
 * lamps and flashlight it powers, and stopping it by sneaking or by a failure. Each test places
 * blocks with "use" input lines, reads block states and saved NBT from the server world, and
 * checks sound and action-bar lines in the printed output. overworld() is shared with PropsTest
 * and leaves the player at a fixed spot facing yaw 180, so blocks at z = -2 are in front.
 */
package com.ixvevan.horror.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvevan.horror.Game;
import com.ixvevan.horror.registry.ModBlocks;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class GeneratorTest {
    /** Leaves the lobby menu with Free Roam (a flashlight in slot 0), then goes to the overworld's flat ground. */
    static class_3222 overworld(Game game) {
        // Up wraps the menu to Free Roam and Enter picks it; the teleport then moves the player to
        // flat overworld ground.
        game.ticks(12).input("key 265", "key 257", "wait 3", "/execute in minecraft:overworld run tp @s 0.5 64 0.5 180 0", "wait 1");
        return game.launcher.client.field_1724.server;
    }

    @Test
    void theGeneratorIsPulledUntilItStartsChargesAFlashlightAndStopsWhenSneakedOn() throws Exception {
        Game game = Game.start("generator");
        class_3222 p = overworld(game);
        class_3218 world = p.method_51469();
        // The generator lands in slot 1 and the light in slot 2 after the flashlight in slot 0;
        // each is placed on a block at y 63 and so ends up at y 64.
        game.input("/give @s fnaf:generator", "/give @s fnaf:ceiling_light", "slot 2", "use 1 63 -2", "slot 1", "use 0 63 -2");
        class_2338 at = new class_2338(0, 64, -2), lamp = new class_2338(1, 64, -2);
        class_2680 placed = world.method_8320(at);
        assertTrue(placed.method_27852(ModBlocks.GENERATOR));
        assertEquals(class_2350.field_11035, placed.method_11654(class_2383.field_11177));
        assertFalse(placed.method_11654(GeneratorBlock.RUNNING));
        // The lamp is forced unpowered and unlit first, so the LIT check after the start shows the
        // generator turned it on.
        world.method_8501(lamp, world.method_8320(lamp).method_11657(CeilingLightBlock.POWERED, false).method_11657(CeilingLightBlock.LIT, false));

        int pulls = 0;
        // Uses are 30 ticks apart and capped at four; pulls ends as the number of uses including
        // the one that started it.
        for (; !running(world, at) && pulls < 4; pulls++) game.input("use 0 64 -2", "wait 30");
        assertTrue(running(world, at));
        // Only pulls that fail play the pull sound: three uses to start gives two pull sounds.
        assertEquals(pulls - 1, game.count("[sound] fnaf:generator.pull"));
        assertTrue(game.out().contains("[sound] fnaf:generator.start\n[actionbar] The generator started."));
        assertTrue(world.method_8320(lamp).method_11654(CeilingLightBlock.LIT));
        game.input("wait 118");
        assertTrue(game.out().contains("[sound] fnaf:generator.run"));
        assertTrue(game.launcher.client.field_1687.particles.getOrDefault("minecraft:smoke", 0) > 0);
        game.input("use 0 64 -2");
        assertTrue(game.out().contains("[actionbar] The generator is running. Sneak and use it to stop it."));

        game.input("slot 0");
        // Damages the held flashlight by 100; using the running generator with it must bring
        // damage back to 0.
        p.method_6047().method_7974(100);
        game.input("use 0 64 -2");
        assertEquals(0, p.method_6047().method_7919());
        assertTrue(game.out().contains("[actionbar] Flashlight charged."));

        // Sneaking while using stops it, and the lamp it powered loses POWERED with it.
        game.input("slot 3", "sneak on", "use 0 64 -2", "sneak off");
        assertFalse(running(world, at));
        assertTrue(game.out().contains("[sound] fnaf:generator.stop"));
        assertFalse(world.method_8320(lamp).method_11654(CeilingLightBlock.POWERED));
        // Once off, a use with the flashlight only prints a hint.
        game.input("slot 0", "use 0 64 -2");
        assertTrue(game.out().contains("[actionbar] The generator is off. Start it to charge the flashlight."));
    }

    private static boolean running(class_3218 world, class_2338 at) {
        return world.method_8320(at).method_11654(GeneratorBlock.RUNNING);
    }

    /** The pull count the generator saves (its own writeNbt, as a world save calls it). */
    private static int pulls(GeneratorBlockEntity generator) {
        class_2487 nbt = new class_2487();
        generator.method_11007(nbt);
        return nbt.method_10550("Pulls");
    }

    @Test
    void pullsCountInTheSavedNbtWaitThirtyTicksAndTheFourthAlwaysStarts() throws Exception {
        Game game = Game.start("pulls");
        class_3218 world = overworld(game).method_51469();
        game.input("/give @s fnaf:generator", "slot 1", "use 0 63 -2", "slot 2");
        class_2338 at = new class_2338(0, 64, -2);
        GeneratorBlockEntity generator = (GeneratorBlockEntity) world.method_8321(at);
        // Preloads three pulls through the NBT reader, so this use is the fourth, starts it and
        // resets the saved count to 0.
        Game.pulled(world, at, 3);
        game.input("use 0 64 -2");
        assertTrue(running(world, at));
        assertEquals(0, pulls(generator));

        // After a stop only 29 ticks pass: the next use is refused, leaving the count at 3 and the
        // generator off; one more tick and the same use starts it.
        game.input("sneak on", "use 0 64 -2", "sneak off", "wait 29");
        Game.pulled(world, at, 3);
        game.input("use 0 64 -2");
        assertFalse(running(world, at));
        assertEquals(3, pulls(generator));
        game.input("wait 1", "use 0 64 -2");
        assertTrue(running(world, at));

        int early = 0;
        // Twelve starts from zero pulls: each needs 1 to 4 uses, every failed use raises the saved
        // count by one, and at least one start must come before the fourth use.
        for (int start = 0; start < 12; start++) {
            game.input("sneak on", "use 0 64 -2", "sneak off", "wait 30");
            int n = 0;
            while (!running(world, at)) {
                game.input("use 0 64 -2", "wait 30");
                n++;
                if (!running(world, at)) assertEquals(n, pulls(generator));
            }
            assertTrue(n >= 1 && n <= 4);
            if (n < 4) early++;
        }
        assertTrue(early > 0);

        Game.pulled(world, at, 2);
        game.restart(); // the world is saved and loaded again: the generator and its count are kept
        // After the restart the block entity is fetched again from the reloaded server world
        // instead of reusing the old reference.
        assertEquals(2, pulls((GeneratorBlockEntity) game.launcher.client.method_1576().method_30002().method_8321(at)));
        assertTrue(game.ticks(1).out().matches("(?s).*\\[render\\] .* props=1 .*"));
    }

    @Test
    void aFailureInThePizzeriaCutsThePowerWithTheMusicBox() throws Exception {
        Game game = Game.start("failure");
        // Free roam without overworld(), so the generator is placed among the map's lamp cells
        // that poweredLamps counts.
        game.ticks(12).input("key 265", "key 257", "wait 3"); // free roam
        class_3222 p = game.launcher.client.field_1724.server;
        class_3218 world = p.method_51469();
        game.input("/tp @s 20.5 65 24.5 180 0", "/give @s fnaf:generator", "slot 1", "use 20 64 23");
        class_2338 at = new class_2338(20, 65, 23);
        Game.pulled(world, at, 3);
        game.input("use 20 65 23");
        assertTrue(running(world, at));
        assertTrue(Game.poweredLamps(world) > 0);
        ((GeneratorBlockEntity) world.method_8321(at)).stop(true);
        assertFalse(running(world, at));
        assertTrue(game.out().contains("[sound] fnaf:music_box"));
        assertTrue(game.out().contains("[sound] fnaf:power.down"));
        assertTrue(game.out().contains("[actionbar] The power is out!"));
        assertEquals(0, Game.poweredLamps(world));
    }
}
