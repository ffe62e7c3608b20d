/*
 * Exercises free-roam pizzeria mode through the Game harness. It checks that /fnaf pizzeria builds
 * the map only once and keeps it across re-entry and restart, that the restroom light buzzes until
 * power is cut, that the power commands need permission, and how the door and hall-light panels
 * behave. Each test starts a fresh named world. enterFreeRoam waits 12 ticks, sends /fnaf
 * pizzeria, waits 2 more ticks and returns the player from the client's server field. Panels are
 * pressed with "use x y z" inputs at block coordinates. Results are read from the pizzeria world's
 * block states and entities and from the harness's sound and chat log.
 */
package com.ixvevan.horror.pizzeria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvevan.horror.Game;
import com.ixvevan.horror.block.CeilingLightBlock;
import com.ixvevan.horror.block.MapBlock;
import com.ixvevan.horror.entity.AnimatronicEntity;
import com.ixvevan.horror.registry.ModItems;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.class_1534;
import net.minecraft.class_1934;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_6089;
import org.junit.jupiter.api.Test;

class PizzeriaTest {
    private static class_3222 enterFreeRoam(Game game) {
        game.ticks(12).input("/fnaf pizzeria", "wait 2");
        return game.launcher.client.field_1724.server;
    }

    @Test
    void freeRoamBuildsTheMapOnceAndPutsThePlayerAtTheMarker() throws Exception {
        Game game = Game.start("free");
        class_3222 p = enterFreeRoam(game);
        class_3218 world = p.method_51469();
        assertEquals(PizzeriaManager.WORLD, world.method_27983());
        assertEquals(class_1934.field_9216, p.gameMode());
        // 25.5 and 43.5 are the centre of block 25, 43, the column of the marker floor at 25 64 43
        // that the last test breaks.
        assertEquals(25.5, p.method_23317(), 0.01);
        assertEquals(43.5, p.method_23321(), 0.01);
        assertTrue(p.method_31548().method_18861(ModItems.FLASHLIGHT) > 0);
        // The block under the player's feet must be a MapBlock, so the player stands on the
        // marker.
        assertTrue(world.method_8320(p.method_24515().method_10074()).method_26204() instanceof MapBlock);
        int bots = world.method_8390(AnimatronicEntity.class, PizzeriaManager.clearBox(), e -> true).size();
        assertTrue(bots > 0);
        // This block at 30 65 20 is set by hand. If a later entry rebuilt the map, it would be
        // gone.
        class_2338 marked = new class_2338(30, 65, 20);
        world.method_8501(marked, class_2246.field_10107.method_9564());
        for (int run = 0; run < 2; run++) { // entered again, then again in the saved world after a restart
            world = enterFreeRoam(run == 0 ? game : game.restart()).method_51469();
            assertTrue(world.method_8320(marked).method_27852(class_2246.field_10107)); // not rebuilt
            // The bot count and the eight class_1534 entities must match on every re-entry, so
            // entering again neither adds nor drops any.
            assertEquals(bots, world.method_8390(AnimatronicEntity.class, PizzeriaManager.clearBox(), e -> true).size());
            assertEquals(8, world.method_8390(class_1534.class, PizzeriaManager.clearBox(), e -> true).size());
        }
    }

    @Test
    void theRestroomLightFlickersAndBuzzesUntilThePowerIsCut() throws Exception {
        Game game = Game.start("restrooms");
        class_3218 world = null;
        class_2338 light = new class_2338(43, 67, 16);
        String buzz = "[sound] minecraft:block.redstone_torch.burnout";
        // heard holds the buzz count from before each run, so the second run must hear a new buzz
        // rather than count the first run's.
        for (int run = 0, heard = 0; run < 2; run++, heard = game.count(buzz)) { // again after a restart: the saved world keeps the strobe's tick
            world = enterFreeRoam(run == 0 ? game : game.restart()).method_51469();
            // Moves the player close to the light at 43 67 16, then waits up to 900 ticks for the
            // count of buzz sounds to grow.
            game.input("/tp @s 42.5 65 18.5");
            for (int t = 0; t < 900 && game.count(buzz) == heard; t++) game.ticks(1);
            assertTrue(game.count(buzz) > heard, "run " + run);
        }
        // After power is cut, 300 more ticks must add no buzz, and the light's LIT property must
        // read false.
        game.input("/fnaf power off", "wait 1");
        int buzzes = game.count(buzz);
        game.input("wait 300");
        assertEquals(buzzes, game.count(buzz));
        assertFalse(world.method_8320(light).method_11654(CeilingLightBlock.LIT));
    }

    @Test
    void powerCommandsCountTheLightsAndNeedPermissionLevelTwo() throws Exception {
        Game game = Game.start("power");
        class_3222 p = enterFreeRoam(game);
        var dispatcher = p.server.method_3734().getDispatcher();
        class_2168 op = new class_2168(p.server, p, p.method_51469(), p.method_19538(), 4);
        // At permission level 4, power off returns a count above zero, and power on must return
        // that same count.
        int off = dispatcher.execute("fnaf power off", op);
        assertTrue(off > 0);
        assertEquals(off, dispatcher.execute("fnaf power on", op));
        class_2168 guest = new class_2168(p.server, p, p.method_51469(), p.method_19538(), 0);
        // At level 0 the requirement check fails on these nodes, so the dispatcher finds no usable
        // child and throws.
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("fnaf power on", guest));
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("fnaf rebuild", guest));
    }

    @Test
    void theDoorPanelClosesTheWholeDoorAndTheLightPanelLightsTheHallForAWhile() throws Exception {
        Game game = Game.start("doors");
        class_3222 p = enterFreeRoam(game);
        class_3218 world = p.method_51469();
        // The left door spans x 22, y 65 to 67, z 41 to 42. The box below sits inside that
        // doorway: method_8587 must be true while the door is open and false once the panel at 23
        // 66 39 closes it.
        class_2338 door = new class_2338(22, 65, 41);
        assertFalse(world.method_8320(door).method_11654(MapBlock.CLOSED));
        assertTrue(world.method_8587(p, new class_238(22.3, 65, 41.2, 22.7, 66.8, 41.8)));
        game.input("use 23 66 39");
        for (int y = 65; y <= 67; y++) {
            for (int z = 41; z <= 42; z++) assertTrue(world.method_8320(new class_2338(22, y, z)).method_11654(MapBlock.CLOSED));
        }
        assertFalse(world.method_8587(p, new class_238(22.3, 65, 41.2, 22.7, 66.8, 41.8)));
        assertTrue(game.out().contains("[sound] fnaf:door.close"));
        // Using the same panel a second time opens the door again.
        game.input("use 23 66 39");
        assertFalse(world.method_8320(door).method_11654(MapBlock.CLOSED));

        // The light panel just below the door panel puts a field_31037 state with field_31187 at
        // 14 on hall cell 21 65 41. After 75 ticks the test expects that cell to be empty again.
        game.input("use 23 65 39");
        class_2338 hall = new class_2338(21, 65, 41);
        assertEquals(class_2246.field_31037.method_9564().method_11657(class_6089.field_31187, 14), world.method_8320(hall));
        game.ticks(75);
        assertTrue(world.method_8320(hall).method_26215());
    }

    @Test
    void eachPanelWorksItsOwnSideAndABrokenMarkerFloorRebuildsTheMap() throws Exception {
        Game game = Game.start("sides");
        class_3222 p = enterFreeRoam(game);
        class_3218 world = p.method_51469();
        // The panel at 27 66 39 closes only the right door at x 28, and the left door cell at x 22
        // stays open.
        game.input("use 27 66 39");
        assertTrue(world.method_8320(new class_2338(28, 66, 42)).method_11654(MapBlock.CLOSED));
        assertFalse(world.method_8320(new class_2338(22, 66, 42)).method_11654(MapBlock.CLOSED));
        // The right light panel lights cells at x 29 and 31 but neither the left hall at x 21 nor
        // x 27.
        game.input("use 27 65 39");
        assertTrue(lit(world, new class_2338(29, 65, 41)) && lit(world, new class_2338(31, 65, 41)));
        assertFalse(lit(world, new class_2338(21, 65, 41)) || lit(world, new class_2338(27, 65, 41)));

        // Replacing one block of the marker floor at 25 64 43 with another state makes the next
        // /fnaf pizzeria rebuild the map, and the rebuild puts a MapBlock back there.
        class_2338 marker = new class_2338(25, 64, 43);
        world.method_8501(marker, class_2246.field_10124.method_9564());
        game.input("/fnaf pizzeria", "wait 2");
        assertTrue(world.method_8320(marker).method_26204() instanceof MapBlock);
    }

    /**
     * A cell counts as lit if it holds a field_31037 block or is a MapBlock whose FLASH value is
     * above zero. && binds tighter than ||.
     */
    private static boolean lit(class_3218 world, class_2338 pos) {
        var s = world.method_8320(pos);
        return s.method_27852(class_2246.field_31037) || s.method_26204() instanceof MapBlock && s.method_11654(MapBlock.FLASH) > 0;
    }
}
