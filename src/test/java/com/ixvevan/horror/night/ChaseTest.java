package com.ixvevan.horror.night;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvevan.horror.Game;
import com.ixvevan.horror.entity.AnimatronicEntity;
import com.ixvevan.horror.pizzeria.PizzeriaManager;
import com.ixvevan.horror.registry.ModEntities;
import net.minecraft.class_1299;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_418;
import net.minecraft.class_6089;
import org.junit.jupiter.api.Test;

class ChaseTest {
    private static class_3222 player(Game game) {
        return game.launcher.client.field_1724.server;
    }

    private static AnimatronicEntity bot(Game game, class_1299<?> type) {
        return player(game).method_51469().method_8390(AnimatronicEntity.class, PizzeriaManager.clearBox(),
                e -> e.method_5864() == type).get(0);
    }

    /** A fresh first night past its intro, with Freddy (the others gone but Foxy) moved to x, z facing yaw. */
    private static AnimatronicEntity night(Game game, double x, double z, float yaw) {
        game.input("/fnaf night start 1", "wait 92");
        for (AnimatronicEntity e : player(game).method_51469().method_8390(AnimatronicEntity.class, PizzeriaManager.clearBox(),
                e -> e.method_5864() == ModEntities.BONNIE || e.method_5864() == ModEntities.CHICA)) e.method_31472();
        AnimatronicEntity freddy = bot(game, ModEntities.FREDDY);
        freddy.method_5808(x, 65.05, z, yaw, 0);
        return freddy;
    }

    /** Whether Freddy, at the west end of the dining room looking east, starts a chase when the player stands at x, z. */
    private static boolean chased(Game game, double x, double z, int light, boolean flashlight) {
        AnimatronicEntity freddy = night(game, 12.5, 22.5, -90);
        if (flashlight) game.input("/give @s fnaf:flashlight", "use");
        class_2338 feet = new class_2338((int) Math.floor(x), 65, (int) Math.floor(z));
        if (light > 0) player(game).method_51469().method_8501(feet, class_2246.field_31037.method_9564().method_11657(class_6089.field_31187, light));
        game.input("/tp @s " + x + " 65 " + z + " 90 0");
        game.ticks(1);
        player(game).method_51469().method_8650(feet, false);
        return freddy.nightChase != null;
    }

    @Test
    void aBotThatSeesYouChasesWithItsCallAndTheStaticAndCatchesYou() throws Exception {
        Game game = Game.start("chase");
        game.ticks(12).input("/fnaf night start 1", "wait 95", "/tp @s 25.5 65 19.5 180 0", "wait 60");
        String out = game.out();
        assertTrue(out.contains("[sound] fnaf:animatronic.laugh"));
        assertTrue(out.indexOf("[sound] fnaf:animatronic.static") < out.indexOf("[sound] fnaf:animatronic.jumpscare"));
        assertTrue(game.launcher.client.field_1755 instanceof class_418);
        assertFalse(NightManager.isActive());
    }

    @Test
    void sightReachesSevenFourteenInLightEighteenWithAFlashlightInA145DegreeConeWithAClearView() throws Exception {
        Game game = Game.start("sight");
        game.ticks(12);
        assertTrue(chased(game, 19.0, 22.5, 0, false)); // 6.5 in the dark
        assertFalse(chased(game, 20.0, 22.5, 0, false)); // 7.5
        assertTrue(chased(game, 26.0, 22.5, 6, false)); // 13.5 at light 6
        assertFalse(chased(game, 26.0, 22.5, 5, false));
        assertFalse(chased(game, 27.0, 22.5, 6, false)); // 14.5
        assertTrue(chased(game, 30.0, 22.5, 0, true)); // 17.5 with a lit flashlight
        assertFalse(chased(game, 31.0, 22.5, 0, true)); // 18.5
        assertTrue(chased(game, 15.0, 26.83, 0, false)); // 5 blocks, 60 degrees off
        assertFalse(chased(game, 13.37, 27.42, 0, false)); // 80 degrees off
        assertTrue(chased(game, 10.5, 22.5, 0, false)); // behind, but within 2.5

        AnimatronicEntity freddy = night(game, 12.5, 22.5, -90);
        class_3218 w = player(game).method_51469();
        for (int y = 65; y <= 67; y++) for (int z = 21; z <= 23; z++) w.method_8501(new class_2338(15, y, z), class_2246.field_10107.method_9564());
        game.input("/tp @s 17.5 65 22.5 90 0").ticks(1);
        assertNull(freddy.nightChase); // a wall between
        for (int y = 65; y <= 67; y++) for (int z = 21; z <= 23; z++) w.method_8650(new class_2338(15, y, z), false);

        freddy = night(game, 19.5, 41.5, -90);
        game.input("/tp @s 24.5 65 41.5 90 0").ticks(1);
        assertNull(freddy.nightChase); // never in the office
        game.input("/tp @s 22.5 65 41.5 90 0").ticks(1);
        assertNotNull(freddy.nightChase);

        freddy = night(game, 12.5, 22.5, -90);
        game.input("/tp @s 9.5 65 22.5 90 0").ticks(1); // 3 in front of the cove's Foxy
        assertNull(bot(game, ModEntities.FOXY).nightChase);
        game.input("/fnaf night power 0", "wait 2", "/tp @s 15.5 65 22.5 90 0").ticks(1);
        assertTrue(NightManager.isBlackout());
        assertNull(freddy.nightChase); // Freddy waits for the dark
    }

    @Test
    void aChaseHoldsFifteenBlocksGivesUpAfter600TicksOrEightyOutOfSightAndTheBotWalksHome() throws Exception {
        Game game = Game.start("lose");
        game.ticks(12);
        AnimatronicEntity freddy = night(game, 25.5, 22.5, -90);
        game.input("/tp @s 30.5 65 22.5 90 0").ticks(1);
        assertNotNull(freddy.nightChase);
        for (int t = 1; t <= 601; t++) { // kept 12 blocks off, on either side by turns
            player(game).method_5859(freddy.method_23317() + (t % 2 == 0 ? 12 : -12), 65, 22.5);
            game.ticks(1);
            if (t <= 600) assertNotNull(freddy.nightChase, "tick " + t);
        }
        assertNull(freddy.nightChase);
        assertEquals(15.5, freddy.nightReturn.field_1350, 1e-9); // home: its stage

        freddy = night(game, 25.5, 22.5, -90);
        game.input("/tp @s 30.5 65 22.5 90 0").ticks(1);
        assertNotNull(freddy.nightChase);
        game.input("/tp @s 13.5 65 33.5 90 0", "wait 80"); // the supply closet, behind a wall
        assertNotNull(freddy.nightChase);
        game.ticks(1);
        assertNull(freddy.nightChase);
        assertNotNull(freddy.nightReturn);
        for (int t = 0; freddy.nightReturn != null; t++) {
            assertTrue(t <= 300);
            game.ticks(1);
        }
        assertEquals(25.5, freddy.method_23317(), 1e-9);
        assertEquals(15.5, freddy.method_23321(), 1e-9);
    }

    @Test
    void hidingInTheOfficeSnapsAChaserWithin14BlocksToTheNearerDoor() throws Exception {
        Game game = Game.start("snap");
        game.ticks(12);
        AnimatronicEntity freddy = night(game, 19.5, 36.5, 0);
        game.input("/tp @s 19.5 65 40.5 0 0").ticks(1);
        assertNotNull(freddy.nightChase);
        game.input("/tp @s 25.5 65 41.5 0 0").ticks(1);
        assertNull(freddy.nightChase);
        assertEquals(21.5, freddy.method_23317(), 1e-9); // left_door
        assertEquals(41.5, freddy.method_23321(), 1e-9);

        freddy = night(game, 25.5, 22.5, 0);
        game.input("/tp @s 25.5 65 27.5 0 0").ticks(1);
        assertNotNull(freddy.nightChase);
        game.input("/tp @s 25.5 65 41.5 0 0").ticks(1);
        assertNull(freddy.nightChase);
        assertNotNull(freddy.nightReturn); // too far: it walks home instead
        assertTrue(freddy.method_23321() < 24);
    }
}
