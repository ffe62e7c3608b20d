/*
 * Tests the power failure at night and the fuel loop that ends it: the blackout's effects on the
 * office, the flashlight and Freddy; picking up petrol cans; pouring them at the generator; and
 * where the generator and cans are placed. Each test continues from the lobby into night 1 and
 * forces power with the night power command. Test helpers scan the world for blocks, stand the
 * player facing the generator and send pour requests straight to the server, so the server's own
 * checks on panel, distance, can count and fuel amount are tested apart from the refuel screen.
 * Later checks test placement rules directly through Fuel.placeGenerator and Fuel.spawnCans.
 */
package com.ixvevan.horror.night;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvevan.horror.Game;
import com.ixvevan.horror.block.GeneratorBlock;
import com.ixvevan.horror.block.MapBlock;
import com.ixvevan.horror.client.night.CameraScreen;
import com.ixvevan.horror.client.night.NightClient;
import com.ixvevan.horror.client.night.RefuelScreen;
import com.ixvevan.horror.entity.AnimatronicEntity;
import com.ixvevan.horror.registry.ModBlocks;
import com.ixvevan.horror.registry.ModEntities;
import com.ixvevan.horror.registry.ModItems;
import com.ixvevan.horror.registry.ModSounds;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1109;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import org.junit.jupiter.api.Test;

class FuelTest {
    /** Continue from the lobby menu: night 1, past its intro. */
    private static class_3222 night(Game game) {
        game.ticks(12).input("key 264", "key 257", "wait 110");
        return game.launcher.client.field_1724.server;
    }

    /**
     * Positions are kept in the order the scan visits them, so get(0) callers take whichever match
     * comes first.
     */
    private static List<class_2338> blocks(class_3218 world, class_2248 block) {
        List<class_2338> out = new ArrayList<>();
        world.standinForEachBlock((pos, s) -> {
            if (s.method_27852(block)) out.add(pos);
        });
        return out;
    }

    /**
     * Counts the gas-can items anywhere in the player's inventory, not only the held stack.
     */
    private static int cans(class_3222 p) {
        return p.method_31548().method_18861(ModBlocks.GAS_CAN.method_8389());
    }

    /** Stands two blocks in front of the generator, facing it; returns the "use" line for it. */
    private static String atGenerator(Game game, class_3218 world, class_2338 gen) {
        // Reads the generator's facing, steps two cells along it, and turns the player to the
        // opposite direction's angle so he looks back at the generator, pitched 35 down; the .5
        // centres him in the cell.
        class_2350 f = world.method_8320(gen).method_11654(class_2383.field_11177);
        class_2338 at = gen.method_10079(f, 2);
        game.input(String.format("/tp @s %d.5 %d %d.5 %s 35", at.method_10263(), at.method_10264(), at.method_10260(), f.method_10153().method_10144()));
        return "use " + gen.method_10263() + " " + gen.method_10264() + " " + gen.method_10260();
    }

    /**
     * Sends the pour packet as the refuel screen would, with the given can count and fuel, then
     * waits two ticks for the server; the return is the change in night power, 0 when the server
     * refuses.
     */
    private static float pour(Game game, int cans, float fuel) {
        float before = NightManager.power();
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(cans);
        buf.writeFloat(fuel);
        ClientPlayNetworking.send(Fuel.POUR, buf);
        game.input("wait 2");
        return NightManager.power() - before;
    }

    @Test
    void powerRunningOutBlacksOutTheOfficeAndFreddyComesInTheDark() throws Exception {
        Game game = Game.start("blackout");
        class_3222 p = night(game);
        class_3218 world = p.method_51469();
        class_2338 door = new class_2338(22, 65, 41);
        game.input("use 23 66 39", "key 67", "wait 2"); // the left door shut, the monitor up
        assertTrue(world.method_8320(door).method_11654(MapBlock.CLOSED) && game.launcher.client.field_1755 instanceof CameraScreen);
        assertTrue(Game.poweredLamps(world) > 0);
        assertEquals(0, p.method_31548().method_18861(ModItems.FLASHLIGHT));

        game.input("/fnaf night power 0", "wait 2");
        assertTrue(NightManager.isBlackout() && NightClient.blackout);
        assertFalse(world.method_8320(door).method_11654(MapBlock.CLOSED));
        assertNull(game.launcher.client.field_1755);
        assertEquals(0, Game.poweredLamps(world));
        assertFalse(world.method_8320(blocks(world, ModBlocks.GENERATOR).get(0)).method_11654(GeneratorBlock.RUNNING));
        assertEquals(3, blocks(world, ModBlocks.GAS_CAN).size());
        assertTrue(game.out().contains("[sound] fnaf:power.down"));
        assertEquals(1, p.method_31548().method_18861(ModItems.FLASHLIGHT));
        int clicks = game.count("fnaf:button.click");
        game.input("use 23 66 39", "wait 1"); // refused with a click
        assertFalse(world.method_8320(door).method_11654(MapBlock.CLOSED));
        assertEquals(clicks + 1, game.count("fnaf:button.click"));

        AnimatronicEntity freddy = world.method_18198(ModEntities.FREDDY, e -> true).get(0);
        int t = 0;
        // t is shared by the three waits, so their limits are running totals: the music box by
        // 1000 ticks, Freddy below y 59 by 1400, the jumpscare by 1800.
        for (; t < 1000 && !game.out().contains("[sound] fnaf:music_box"); t += 10) game.ticks(10);
        double d = Math.sqrt(p.method_5858(freddy));
        assertTrue(d >= 8 && d <= 20, "appears at " + d);
        for (; t < 1400 && freddy.method_23318() > 59; t += 10) game.ticks(10);
        assertTrue(freddy.method_23318() < 59); // out of sight
        for (; t < 1800 && !game.out().contains("[sound] fnaf:animatronic.jumpscare"); t += 10) game.ticks(10);
        assertTrue(t < 1800);
    }

    @Test
    void aCanPickedUpAndPouredRestartsTheGeneratorAndEndsTheBlackout() throws Exception {
        Game game = Game.start("refuel");
        class_3222 p = night(game);
        class_3218 world = p.method_51469();
        game.input("/fnaf night power 0", "wait 2");
        class_2338 gen = blocks(world, ModBlocks.GENERATOR).get(0), can = blocks(world, ModBlocks.GAS_CAN).get(0);
        String useGen = atGenerator(game, world, gen);
        // The first use comes with no can carried, so it only prints the needs-fuel message; the
        // can is then picked up and two more are given, making three carried.
        game.input(useGen, "use " + can.method_10263() + " " + can.method_10264() + " " + can.method_10260(), "/give @s fnaf:gas_can 2");
        assertTrue(game.out().contains("[actionbar] The generator needs fuel. Find petrol cans!"));
        assertTrue(world.method_8320(can).method_26215());
        assertTrue(game.out().contains("[actionbar] Picked up a petrol can (1 carried)"));

        AnimatronicEntity freddy = world.method_18198(ModEntities.FREDDY, e -> true).get(0);
        class_243 stage = NightLayout.node("stage_freddy").pos();
        for (int t = 0; t < 1000 && !game.out().contains("[sound] fnaf:music_box"); t += 10) game.ticks(10);
        assertTrue(game.out().contains("[sound] fnaf:music_box"));
        class_1109 tune = new class_1109(ModSounds.MUSIC_BOX.method_14833(), true); // loops until a stop-sound for the music box ends it
        // Played on the client so the end of the test can check that ending the blackout stopped
        // the music box.
        game.launcher.client.method_1483().method_4873(tune);
        assertTrue(freddy.method_19538().method_1022(stage) > 1);

        atGenerator(game, world, gen);
        game.input(useGen, "wait 1", "hold 32");
        assertTrue(game.launcher.client.field_1755 instanceof RefuelScreen);
        // Space held, however long its frames take, until the panel's gauge reads 2%; then the panel is closed
        for (int t = 0; t < 300 && !class_332.DRAWN.contains("2%"); t++) {
            game.ticks(1);
            Thread.sleep(20); // frames paced as in a running game; the gauge, not the time, ends the pour
        }
        game.input("release 32", "key 256", "wait 2");
        // Three cans were carried and two remain, so the pour up to 2% opened only the first.
        assertEquals(2, cans(p)); // the first can opened
        assertTrue(game.out().contains("[actionbar] Generator refuelled: 2% power"));
        assertFalse(NightManager.isBlackout());
        assertTrue(world.method_8320(gen).method_11654(GeneratorBlock.RUNNING) && Game.poweredLamps(world) > 0);
        // Freddy was away from his stage node and is back within 0.1 once power returns.
        assertEquals(0, freddy.method_19538().method_1022(stage), 0.1);
        assertFalse(game.launcher.client.method_1483().method_4877(tune));
    }

    @Test
    void aPourNeedsItsOpenPanelCloseByAndTakesOnlyTheCansCarried() throws Exception {
        Game game = Game.start("pour");
        class_3222 p = night(game);
        class_3218 world = p.method_51469();
        class_2338 gen = blocks(world, ModBlocks.GENERATOR).get(0);
        String useGen = atGenerator(game, world, gen);
        // Power starts at 10, and the two cans in slots 3 and 20 are the only ones carried.
        game.input("/fnaf night power 10");
        p.method_31548().method_5447(3, new class_1799(ModBlocks.GAS_CAN));
        p.method_31548().method_5447(20, new class_1799(ModBlocks.GAS_CAN));
        assertEquals(0, pour(game, 2, 2f), 0.05); // no panel opened
        game.input(useGen, "wait 1", "key 256", String.format("/tp @s %d.5 %d %d.5", gen.method_10263() + 10, gen.method_10264(), gen.method_10260()));
        assertEquals(0, pour(game, 1, 1f), 0.05); // from ten blocks away, which uses up the opening
        atGenerator(game, world, gen);
        // The opening was spent by the pour from afar, so standing close again is not enough; both
        // cans are still carried.
        assertEquals(0, pour(game, 1, 1f), 0.05);
        assertEquals(2, cans(p));
        game.input(useGen, "wait 1", "key 256");
        // Asking for 5 cans and 9 fuel is cut to the 2 cans carried at one can's fuel each, and
        // both slots are emptied.
        assertEquals(2 * Fuel.POWER_PER_CAN, pour(game, 5, 9f), 0.05); // clamped to the two carried, one can's fuel each
        assertTrue(p.method_31548().method_5438(3).method_7960() && p.method_31548().method_5438(20).method_7960());
        game.input("/give @s fnaf:gas_can 3", useGen, "wait 1", "key 256");
        // Half a can's fuel from one can gives half of POWER_PER_CAN, and that can is taken; three
        // were given, so two remain.
        assertEquals(Fuel.POWER_PER_CAN / 2, pour(game, 1, 0.5f), 0.05);
        assertEquals(2, cans(p));
        game.input(useGen, "wait 1", "key 256");
        assertEquals(0, pour(game, 1, Float.NaN), 0.05); // not a number: no fuel
    }

    /** The map's floor under the cell's middle and nothing across its head's: a cell a player stands in. */
    private static boolean onFloor(class_3218 world, class_2338 c) {
        // The low box runs from 0.1 below the cell's bottom to its bottom, so it only meets the
        // floor's top; the high box, 1 to 2 above the bottom, checks head room.
        return world.method_8320(c.method_10074()).method_26204() instanceof MapBlock
                && !world.method_8587(null, middle(c, -0.1, 0)) && world.method_8587(null, middle(c, 1, 2));
    }

    /** The middle of the cell from y0 to y1 above its bottom. */
    private static class_238 middle(class_2338 c, double y0, double y1) {
        // A 0.3-wide column at the cell's centre: for cell 10, 65, 20 with y0 1 and y1 2 it spans
        // 10.35, 66, 20.35 to 10.65, 67, 20.65.
        double x = c.method_10263(), y = c.method_10264(), z = c.method_10260();
        return new class_238(x + 0.35, y + y0, z + 0.35, x + 0.65, y + y1, z + 0.65);
    }

    private static double away(class_2338 c, class_243 aim) {
        // Squared distance across the ground from the cell's centre, ignoring height: cell 3, 65,
        // 4 against aim 0.5, y, 0.5 gives 3 squared plus 4 squared, 25.
        double dx = c.method_10263() + 0.5 - aim.field_1352, dz = c.method_10260() + 0.5 - aim.field_1350;
        return dx * dx + dz * dz;
    }

    /** Each can on the floor, 8 blocks from the office and the generator, the closest two min to max apart (squared). */
    private static void spread(class_3218 world, Collection<class_2338> cans, class_2338 gen, int min, int max) {
        // Starts at Integer.MAX_VALUE, so fewer than two cans leaves it there and the closest <
        // max check fails even for max Integer.MAX_VALUE.
        int closest = Integer.MAX_VALUE;
        for (class_2338 c : cans) {
            assertTrue(onFloor(world, c) && away(c, NightLayout.node("office_left").pos()) >= 64 && c.method_10262(gen) >= 64, c.toString());
            // The (int) cast truncates each squared distance before the minimum is taken.
            for (class_2338 o : cans) if (o != c) closest = Math.min(closest, (int) o.method_10262(c));
        }
        assertTrue(closest >= min && closest < max, "closest " + closest);
    }

    @Test
    void theGeneratorStandsAgainstAWallByTheSupplyNodeAndCansLieApartOnTheFloorInTheSameCellsForTheSameWorld() throws Exception {
        Set<class_2338> cans = null;
        class_3218 world = null;
        // Both runs start a world of the same name; the second run's can cells must equal the
        // first's.
        for (int run = 0; run < 2; run++) { // two fresh worlds of the same name: the same cells
            Game game = Game.start("placing");
            world = night(game).method_51469();
            game.input("/fnaf night power 0", "wait 2");
            Set<class_2338> blackout = new HashSet<>(blocks(world, ModBlocks.GAS_CAN));
            if (cans != null) assertEquals(cans, blackout);
            cans = blackout;
        }
        assertEquals(3, cans.size());
        class_2338 gen = blocks(world, ModBlocks.GENERATOR).get(0);
        for (int round = 0; round < 6; round++) { // its cell taken, the next one by the node
            assertEquals(List.of(gen), blocks(world, ModBlocks.GENERATOR));
            int walls = 0;
            // Counts horizontal neighbours whose centre column, from floor to one block up, is
            // blocked; at least one must be, so the generator backs onto a wall.
            for (class_2350 d : class_2350.class_2353.field_11062) walls += world.method_8587(null, middle(gen.method_10093(d), 0, 1)) ? 0 : 1;
            // away() is squared, so less than 6 keeps the generator within about 2.4 blocks of the
            // supply node across the ground.
            assertTrue(onFloor(world, gen) && walls > 0 && away(gen, NightLayout.node("supply").pos()) < 6, gen + " walls " + walls);
            class_2338 front = gen.method_10093(world.method_8320(gen).method_11654(class_2383.field_11177));
            // The cell the generator faces must be free floor, so the player can stand there to
            // use it.
            assertTrue(onFloor(world, front) && world.method_8587(null, middle(front, 0, 1)), "faces " + front);
            world.method_8501(gen, class_2246.field_31037.method_9564()); // taken, with nothing to collide with
            gen = Fuel.placeGenerator(world);
        }

        // clearCans removes the last round's cans first, so the world's cans are exactly the
        // placed list. Eight cans must keep every pair at least 9 blocks apart (81 squared); forty
        // cannot all fit at that spacing, so more than eight land with the closest pair from 5 up
        // to just under 9 blocks (25 to 80 squared).
        for (int count : new int[] {8, 40}) { // nine blocks apart while they fit, then packed down to five
            Fuel.clearCans(world);
            List<class_2338> placed = Fuel.spawnCans(world, count, gen);
            assertEquals(new HashSet<>(placed), new HashSet<>(blocks(world, ModBlocks.GAS_CAN)));
            assertTrue(count == 8 ? placed.size() == 8 : placed.size() > 8);
            spread(world, placed, gen, count == 8 ? 81 : 25, count == 8 ? Integer.MAX_VALUE : 81);
        }
    }
}
