/*
 * Tests how animatronics notice, chase, lose and give up on the player during a night. Each case
 * calls night(), which starts a fresh first night, waits past its intro, removes every animatronic
 * but the chosen bot and Foxy, and moves the bot into place. The test then teleports the player,
 * advances whole ticks and reads the bot's nightChase (set while chasing) and nightReturn (set
 * while walking back). chased() wraps one such setup and gives a yes/no for one spot, lighting
 * level and flashlight state, so the sight test can probe range limits one block either side.
 */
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

    /**
     * Shorthand that runs the setup with Freddy as the kept bot.
     */
    private static AnimatronicEntity night(Game game, double x, double z, float yaw) {
        return night(game, ModEntities.FREDDY, x, z, yaw);
    }

    /** A fresh first night past its intro with only that bot and Foxy; the bot moved to x, z facing yaw. */
    private static AnimatronicEntity night(Game game, class_1299<AnimatronicEntity> type, double x, double z, float yaw) {
        game.input("/fnaf night start 1", "wait 92");
        AnimatronicEntity bot = null;
        // Scans every animatronic in the pizzeria box; the last one of the requested type is kept,
        // and all others except Foxy are removed so only these two can react. If no bot of that
        // type is found, bot stays null and the move below throws.
        for (AnimatronicEntity e : player(game).method_51469().method_8390(AnimatronicEntity.class, PizzeriaManager.clearBox(), e -> true)) {
            if (e.method_5864() == type) bot = e;
            else if (e.method_5864() != ModEntities.FOXY) e.method_31472();
        }
        bot.method_5808(x, 65.05, z, yaw, 0);
        return bot;
    }

    /** Whether Freddy, at the west end of the dining room looking east, starts chasing the player at x, z. */
    private static boolean chased(Game game, double x, double z, int light, boolean flashlight) {
        // Yaw -90 faces Freddy along +x, and the player is turned to yaw 90, back toward him, so
        // the x offset is the sight distance: x 19.0 is 19.0 - 12.5 = 6.5 blocks off.
        AnimatronicEntity freddy = night(game, 12.5, 22.5, -90);
        if (flashlight) game.input("/give @s fnaf:flashlight", "use");
        class_3218 w = player(game).method_51469();
        // The int casts drop the fraction of these positive coordinates, so 26.0, 22.5 lights the
        // cell 26, 65, 22, the one the player's feet land in.
        class_2338 feet = new class_2338((int) x, 65, (int) z);
        if (light > 0) w.method_8501(feet, class_2246.field_31037.method_9564().method_11657(class_6089.field_31187, light));
        game.input("/tp @s " + x + " 65 " + z + " 90 0").ticks(1);
        // The light is removed after the single tick, so the next call starts in the dark again.
        w.method_8650(feet, false);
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
    void sightIs7Or14InLight6Or18WithAFlashlightInA145DegreeConeAndClearView() throws Exception {
        Game game = Game.start("sight");
        game.ticks(12);
        assertTrue(chased(game, 19.0, 22.5, 0, false)); // 6.5 off in the dark
        assertFalse(chased(game, 20.0, 22.5, 0, false));
        assertTrue(chased(game, 26.0, 22.5, 6, false)); // 13.5 off
        assertFalse(chased(game, 26.0, 22.5, 5, false));
        assertFalse(chased(game, 27.0, 22.5, 6, false));
        assertTrue(chased(game, 30.0, 22.5, 0, true)); // 17.5 off
        assertFalse(chased(game, 31.0, 22.5, 0, true));
        assertTrue(chased(game, 15.0, 26.83, 0, false)); // 5 off, 60 degrees aside
        assertFalse(chased(game, 13.37, 27.42, 0, false)); // 80 degrees aside
        assertTrue(chased(game, 10.5, 22.5, 0, false)); // behind, within 2.5

        AnimatronicEntity freddy = night(game, 12.5, 22.5, -90);
        class_3218 w = player(game).method_51469();
        // i / 3 and i % 3 fill a 3 by 3 wall, y 65 to 67 and z 21 to 23, at x 15, across the line
        // from Freddy at 12.5 to the player at 17.5.
        for (int i = 0; i < 9; i++) w.method_8501(new class_2338(15, 65 + i / 3, 21 + i % 3), class_2246.field_10107.method_9564());
        game.input("/tp @s 17.5 65 22.5 90 0").ticks(1);
        assertNull(freddy.nightChase); // a wall between
        for (int i = 0; i < 9; i++) w.method_8650(new class_2338(15, 65 + i / 3, 21 + i % 3), false);
        game.input("/tp @s 9.5 65 22.5 90 0").ticks(1); // 3 behind Freddy, 3 before Foxy in his cove
        assertTrue(w.method_8390(AnimatronicEntity.class, PizzeriaManager.clearBox(), e -> e.nightChase != null).isEmpty());

        freddy = night(game, 19.5, 41.5, -90);
        // 5 blocks off is in sight range, so only being in the office can stop this chase; at 22.5
        // the same bot does chase.
        game.input("/tp @s 24.5 65 41.5 90 0").ticks(1);
        assertNull(freddy.nightChase); // never in the office
        game.input("/tp @s 22.5 65 41.5 90 0").ticks(1);
        assertNotNull(freddy.nightChase);
    }

    @Test
    void aChaseHolds15BlocksEndsAfter600TicksOr80OutOfSightAndTheBotWalksHome() throws Exception {
        Game game = Game.start("lose");
        game.ticks(12);
        AnimatronicEntity freddy = night(game, 25.5, 22.5, -90);
        game.input("/tp @s 30.5 65 22.5 90 0").ticks(1);
        // Offsets are taken from Freddy's current x each tick, so the player stays 12 off, inside
        // the 15-block hold, whatever the bot does; the chase then ends on time alone.
        for (int t = 1; t <= 601; t++) { // kept 12 off, on either side by turns
            assertNotNull(freddy.nightChase, "tick " + t);
            player(game).method_5859(freddy.method_23317() + (t % 2 == 0 ? 12 : -12), 65, 22.5);
            game.ticks(1);
        }
        assertNull(freddy.nightChase);
        assertEquals(15.5, freddy.nightReturn.field_1350); // its stage

        freddy = night(game, 25.5, 22.5, -90);
        game.input("/tp @s 30.5 65 22.5 90 0").ticks(1);
        // The closet hides the player. The chase is still on after 80 ticks and gone one tick
        // later, which pins the out-of-sight limit at 80.
        game.input("/tp @s 13.5 65 33.5 90 0", "wait 80"); // the walled supply closet
        assertNotNull(freddy.nightChase);
        game.ticks(1);
        assertNull(freddy.nightChase);
        // Waits at most about 300 ticks for the walk home, which is done when nightReturn clears.
        for (int t = 0; freddy.nightReturn != null; t++) {
            assertTrue(t <= 300);
            game.ticks(1);
        }
        assertEquals(25.5, freddy.method_23317());
        assertEquals(15.5, freddy.method_23321());
    }

    @Test
    void hidingInTheOfficeSnapsAChaserWithin14BlocksToItsOwnOrTheNearerDoor() throws Exception {
        Game game = Game.start("snap");
        game.ticks(12);
        AnimatronicEntity freddy = night(game, 19.5, 36.5, 0);
        // Freddy faces +z (yaw 0), so the player 4 blocks ahead is seen.
        game.input("/tp @s 19.5 65 40.5 0 0").ticks(1);
        assertNotNull(freddy.nightChase);
        game.input("/tp @s 25.5 65 41.5 0 0").ticks(1);
        assertNull(freddy.nightChase);
        assertEquals(21.5, freddy.method_23317()); // left_door
        assertEquals(41.5, freddy.method_23321());
        AnimatronicEntity chica = night(game, ModEntities.CHICA, 19.5, 36.5, 0); // nearer the left door
        game.input("/tp @s 19.5 65 40.5 0 0").ticks(1);
        assertNotNull(chica.nightChase);
        game.input("/tp @s 25.5 65 41.5 0 0").ticks(1);
        assertEquals(29.5, chica.method_23317()); // her own: right_door, on her route

        // Chasing from z 22.5 leaves Freddy about 19 blocks from the office, beyond the 14-block
        // snap, so he is not moved to a door.
        freddy = night(game, 25.5, 22.5, 0);
        game.input("/tp @s 25.5 65 27.5 0 0").ticks(1);
        assertNotNull(freddy.nightChase);
        game.input("/tp @s 25.5 65 41.5 0 0").ticks(1);
        assertNull(freddy.nightChase);
        assertTrue(freddy.nightReturn != null && freddy.method_23321() < 24); // too far: it walks home
    }
}
