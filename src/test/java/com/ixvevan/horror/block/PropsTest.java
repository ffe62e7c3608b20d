/*
 * Places props in the overworld and checks their timed sounds, the way they face, the gas can's
 * shape and pickup, and a flickering ceiling light's timing while a generator powers it. Every
 * check reads block states from the server world or counts sound and action-bar lines in the
 * printed output.
 */
package com.ixvevan.horror.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvevan.horror.Game;
import com.ixvevan.horror.registry.ModBlocks;
import java.util.HashSet;
import java.util.Set;
import net.minecraft.class_238;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class PropsTest {
    /**
     * Returns the first box of the outline shape the block gives for its state at pos, with a null
     * shape context.
     */
    private static class_238 shape(class_3218 world, class_2338 pos) {
        class_2680 s = world.method_8320(pos);
        return s.method_26204().method_9530(s, world, pos, null).method_1090().get(0);
    }

    @Test
    void propsHumBuzzFaceThePlayerAndAGasCanIsPickedUp() throws Exception {
        Game game = Game.start("props");
        class_3222 p = GeneratorTest.overworld(game);
        class_3218 world = p.method_51469();
        game.input("/give @s fnaf:desk_fan", "/give @s fnaf:light_button", "/give @s fnaf:spare_head 8", "/give @s fnaf:gas_can",
                "slot 1", "use 2 63 -2", "slot 2", "use -2 63 -2", "slot 3");
        // Eight uses from x = -4 to 3 along z = -5 place one spare head each, all while the player
        // faces yaw 180.
        for (int x = -4; x <= 3; x++) game.input("use " + x + " 63 -5");
        // Turned to yaw 90 before placing the can, which is why it faces east below.
        game.input("/tp @s 0.5 64 0.5 90 0", "slot 4", "use -1 63 0", "slot 5");

        // The hum is counted from here, so loops heard while placing don't count; 320 ticks must
        // add exactly two.
        int hum = game.count("[sound] fnaf:fan.loop");
        game.input("wait 320");
        assertEquals(2, game.count("[sound] fnaf:fan.loop") - hum);

        game.input("use -2 64 -2");
        // The button clicks and starts the buzz; 70 ticks later the buzz has not repeated but a
        // second click has played without another use.
        assertTrue(game.out().contains("[sound] fnaf:button.click\n[sound] fnaf:door_light.buzz"));
        game.input("wait 70");
        assertEquals(1, game.count("[sound] fnaf:door_light.buzz"));
        assertEquals(2, game.count("[sound] fnaf:button.click"));

        Set<Integer> kinds = new HashSet<>();
        for (int x = -4; x <= 3; x++) {
            class_2680 head = world.method_8320(new class_2338(x, 64, -5));
            assertEquals(class_2350.field_11035, head.method_11654(class_2383.field_11177));
            kinds.add(head.method_11654(SpareHeadBlock.KIND));
        }
        // Each head's KIND is in 0 to 3, and the eight heads must not all share one.
        assertTrue(kinds.size() > 1 && kinds.stream().allMatch(k -> k >= 0 && k <= 3));
        assertEquals(class_2350.field_11035, world.method_8320(new class_2338(2, 64, -2)).method_11654(class_2383.field_11177));

        // placed looking west, the can faces east and its 7 x 11 pixel footprint turns with it
        class_2338 can = new class_2338(-1, 64, 0);
        assertEquals(class_2350.field_11034, world.method_8320(can).method_11654(class_2383.field_11177));
        class_238 box = shape(world, can);
        // An east-facing can spans x 2.5 to 13.5 pixels (11 wide) and z 4.5 to 11.5 (7 wide),
        // centred in the block.
        assertEquals(2.5 / 16, box.field_1323, 1e-6);
        assertEquals(13.5 / 16, box.field_1320, 1e-6);
        assertEquals(4.5 / 16, box.field_1321, 1e-6);
        assertEquals(11.5 / 16, box.field_1324, 1e-6);
        game.input("use -1 64 0");
        assertTrue(world.method_8320(can).method_26215());
        assertEquals(1, p.method_31548().method_18861(ModBlocks.GAS_CAN.method_8389()));
        assertTrue(game.out().contains("[sound] fnaf:fuel.pickup\n[actionbar] Picked up a petrol can (1 carried)"));
    }

    @Test
    void aFlickeringLightStrobesOnItsDelaysWhilePoweredAndStopsWhenCut() throws Exception {
        Game game = Game.start("flicker");
        class_3218 world = GeneratorTest.overworld(game).method_51469();
        game.input("/give @s fnaf:generator", "/give @s fnaf:ceiling_light", "slot 1", "use 0 63 -2", "slot 2", "use 1 63 -2", "slot 3");
        class_2338 light = new class_2338(1, 64, -2);
        // FLICKER is set by hand, and three preloaded pulls make the next use start the generator.
        world.method_8501(light, world.method_8320(light).method_11657(CeilingLightBlock.FLICKER, true));
        Game.pulled(world, new class_2338(0, 64, -2), 3);
        game.input("use 0 64 -2"); // starts: the light is powered and its strobe scheduled

        boolean lit = true;
        long since = world.method_8510();
        int changes = 0, darks = 0;
        // Times each change of LIT over 2000 ticks: the first within 20 to 119 ticks of the start,
        // a dark spell 2 to 6 ticks, a lit spell either 2 to 5 or 30 to 229; darks counts each
        // lit-to-dark change.
        for (int t = 0; t < 2000; t++) {
            game.ticks(1);
            boolean now = world.method_8320(light).method_11654(CeilingLightBlock.LIT);
            if (now == lit) continue;
            long phase = world.method_8510() - since;
            if (changes == 0) assertTrue(phase >= 20 && phase <= 119, "first " + phase);
            else if (lit) assertTrue(phase >= 2 && phase <= 5 || phase >= 30 && phase <= 229, "lit " + phase);
            else assertTrue(phase >= 2 && phase <= 6, "dark " + phase);
            if (lit) darks++;
            changes++;
            lit = now;
            since = world.method_8510();
        }
        assertTrue(changes > 20);
        int buzz = game.count("[sound] minecraft:block.redstone_torch.burnout");
        // The burnout sound plays on some dark spells, but not on every one.
        assertTrue(buzz > 0 && buzz < darks);

        // After stopping the generator, 300 ticks leave the light neither powered nor lit.
        game.input("sneak on", "use 0 64 -2", "sneak off", "wait 300");
        assertFalse(world.method_8320(light).method_11654(CeilingLightBlock.POWERED));
        assertFalse(world.method_8320(light).method_11654(CeilingLightBlock.LIT));
    }
}
