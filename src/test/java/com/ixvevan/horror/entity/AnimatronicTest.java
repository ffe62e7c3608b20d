/*
 * Tests animatronic behaviour in a running game. roam enters Free Roam and moves the player far
 * out, put spawns bots at the player's height, until ticks while a condition fails, and frozen
 * probes one fresh Bonnie for a single tick. The tests cover when a watched bot freezes (distance,
 * light, flashlight beam, walls, spectators, lobby), and the jumpscare hold, kill, retreat and
 * 200-tick cooldown. They also cover Golden Freddy leaving when stared at and appearing behind the
 * player only where the ground is solid and its box fits.
 */
package com.ixvevan.horror.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvevan.horror.Game;
import com.ixvevan.horror.lobby.LobbyManager;
import com.ixvevan.horror.pizzeria.PizzeriaManager;
import com.ixvevan.horror.registry.ModEntities;
import java.util.function.BooleanSupplier;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1934;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_6089;
import org.junit.jupiter.api.Test;

class AnimatronicTest {
    /** Free Roam from the lobby menu, then the dark stone of its world far out of the markers' reach. */
    private static class_3222 roam(Game game) {
        game.ticks(12).input("key 265", "key 257", "wait 3", "/tp @s -30.5 15 -30.5 0 0");
        return game.launcher.client.field_1724.server;
    }

    private static AnimatronicEntity put(class_3222 p, class_1299<AnimatronicEntity> type, double x, double z) {
        AnimatronicEntity e = type.method_5883(p.method_51469());
        e.method_5808(x, p.method_23318(), z, 0, 0);
        p.method_51469().method_8649(e);
        return e;
    }

    /** Ticks until the condition holds; fails past max ticks; returns the ticks taken. */
    private static int until(Game game, int max, BooleanSupplier done) {
        int t = 0;
        // The condition is checked before each tick, so one that already holds returns 0, and the
        // assertion fails once max ticks pass without it.
        for (; !done.getAsBoolean(); t++) {
            assertTrue(t < max);
            game.ticks(1);
        }
        return t;
    }

    private static void column(class_3218 w, int x, int z, int y0, int y1, class_2680 state) {
        for (int y = y0; y <= y1; y++) w.method_8501(new class_2338(x, y, z), state);
    }

    private static boolean frozen(Game game, class_3222 p, double x, double z) {
        AnimatronicEntity e = put(p, ModEntities.BONNIE, x, z);
        game.ticks(1);
        // The probe is removed after its one tick so later probes do not meet it; the flag read is
        // the one set during that tick.
        e.method_31472();
        return e.isFrozenInView();
    }

    @Test
    void itFreezesWhileSeenUnder3BlocksAtLight4OrInALitBeam() throws Exception {
        Game game = Game.start("watched");
        class_3222 p = roam(game); // looking along +z
        class_3218 w = p.method_51469();
        class_2680 air = class_2246.field_10124.method_9564(), light = class_2246.field_31037.method_9564();
        // The bot is 2.7 blocks ahead along +z in the dark, within the 3-block range.
        assertTrue(frozen(game, p, -30.5, -27.8));
        AnimatronicEntity held = put(p, ModEntities.BONNIE, -30.5, -27.8);
        game.ticks(81);
        assertTrue(held.isFrozenInView() && game.count("[sound] fnaf:animatronic.hurt") == 0); // not the engine's freezing: no damage
        held.method_31472();
        assertFalse(frozen(game, p, -30.5, -25.5)); // 5 off in the dark
        column(w, -31, -26, 18, 18, light.method_11657(class_6089.field_31187, 5)); // 2 above its middle: 3
        assertFalse(frozen(game, p, -30.5, -25.5));
        column(w, -31, -26, 18, 18, light.method_11657(class_6089.field_31187, 6));
        // Level 6 two blocks above its middle leaves 4 there, which reaches the threshold, so it
        // freezes.
        assertTrue(frozen(game, p, -30.5, -25.5));
        column(w, -31, -26, 18, 18, air);
        game.input("use"); // flashlight on
        assertTrue(frozen(game, p, -30.5, -25.5));
        assertFalse(frozen(game, p, -27.5, -26.5)); // 37 degrees off: in view, not in the beam
        game.input("/tp @s -30.5 15 -30.5 180 0");
        assertFalse(frozen(game, p, -30.5, -25.5)); // behind
        assertFalse(frozen(game, p, -30.5, -27.8));
        game.input("use", "/tp @s -30.5 15 -30.5 0 0");
        // The column at x -31, z -30 fills y 15 to 17 just in front of the player and blocks the
        // line to the bot.
        column(w, -31, -30, 15, 17, class_2246.field_10107.method_9564());
        assertFalse(frozen(game, p, -30.5, -27.8)); // a wall between
        // Clearing only y 16 reopens the line at the player's eye height of about 16.6.
        column(w, -31, -30, 16, 16, air);
        assertTrue(frozen(game, p, -30.5, -27.8));
        p.method_7336(class_1934.field_9219);
        assertFalse(frozen(game, p, -30.5, -27.8)); // spectators and players in the lobby do not count
        p.method_7336(class_1934.field_9216);
        LobbyManager.sendToLobby(p);
        // This spot is 2.2 along the look direction and inside the freezing range, so only the
        // lobby rule can keep the bot from freezing.
        class_243 ahead = p.method_19538().method_1019(p.method_5828(1).method_1021(2.2));
        assertFalse(frozen(game, p, ahead.field_1352, ahead.field_1350));
    }

    @Test
    void itHoldsTheBodyBeforeTheEyes24TicksKillsBacksOffAndWaits200Ticks() throws Exception {
        Game game = Game.start("scare");
        class_3222 p = roam(game);
        AnimatronicEntity e = put(p, ModEntities.FREDDY, -30.5, -32.5); // 2 behind
        until(game, 200, e::isJumpscaring);
        assertTrue(p.method_6059(class_1294.field_5909));
        for (int t = 1; t < 24; t++) {
            game.ticks(1);
            assertTrue(p.method_5805());
            class_243 held = p.method_19538().method_1019(class_243.method_1030(0, p.method_36454()).method_1021(1.25));
            // During ticks 1 to 23 the bot is held 1.25 ahead of the player along its yaw, within
            // 0.2, and 2.4*0.86 = 2.064 below its eyes.
            assertEquals(0, Math.hypot(e.method_23317() - held.field_1352, e.method_23321() - held.field_1350), 0.2);
            assertEquals(p.method_23320() - 2.4 * 0.86, e.method_23318(), 1e-6);
        }
        // Tick 24 kills the player and ends the scare; the bot is then about 3.75 away.
        game.ticks(1);
        assertFalse(p.method_5805() || e.isJumpscaring());
        assertEquals(3.75, Math.hypot(e.method_23317() - p.method_23317(), e.method_23321() - p.method_23321()), 0.3);

        game.input("key 257", "wait 3", "key 265", "key 257", "wait 3"); // respawn, Free Roam again: 6 ticks
        class_3222 again = game.launcher.client.field_1724.server;
        game.input("/tp @s " + e.method_23317() + " 15 " + (e.method_23321() + 4) + " 0 0"); // it walks out of the ground
        // The 6 ticks spent respawning count toward the cooldown, so the loop starts at 7 and
        // finds no scare up to tick 199; after that, 60 more ticks must be enough to kill the new
        // player.
        for (int t = 7; t < 200; t++) {
            game.ticks(1);
            assertFalse(e.isJumpscaring(), "cooling down at " + t);
        }
        game.ticks(60);
        assertFalse(again.method_5805());
    }

    @Test
    void goldenFreddyLeavesWhenStaredAtAndAppearsBehindOnlyOnSolidGroundWithRoom() throws Exception {
        Game game = Game.start("golden");
        class_3222 p = roam(game);
        class_3218 w = p.method_51469();
        game.input("/give @s fnaf:golden_freddy_spawn_egg", "slot 1", "use -31 14 -29"); // 2 ahead
        AnimatronicEntity gf = w.method_8390(AnimatronicEntity.class, new class_238(-32, 14, -30, -30, 17, -28), e -> true).get(0);
        assertEquals(ModEntities.GOLDEN_FREDDY, gf.method_5864());
        // More than 60 ticks of staring pass before it leaves its spawn z of -28.5, and it ends 18
        // to 28 blocks away.
        assertTrue(until(game, 300, () -> gf.method_23321() != -28.5) > 60);
        double away = Math.hypot(gf.method_23317() - p.method_23317(), gf.method_23321() - p.method_23321());
        assertTrue(away >= 18 && away < 28, "moved " + away);

        // Unwatched within 10, it tries 1.6 behind: never onto the map's floor (not solid) ...
        w.method_8390(AnimatronicEntity.class, PizzeriaManager.clearBox(), e -> e != gf).forEach(AnimatronicEntity::method_31472);
        game.input("/tp @s 25.5 65 20.5 0 0");
        gf.method_5808(25.5, 65, 27.5, 0, 0);
        game.ticks(220);
        // At 25.5, 65, 27.5 it is still at z 27.5 after 220 ticks, since the spot behind the
        // player is the map floor.
        assertEquals(27.5, gf.method_23321());
        // ... nor where its box does not fit ...
        game.input("/tp @s -30.5 15 -30.5 0 0");
        gf.method_5808(-30.5, 15, -25.5, 0, 0);
        // 1.6 behind the player at z -30.5 is z -32.1, inside block z -33; filling y 13 to 19
        // there leaves no room for its box.
        column(w, -31, -33, 13, 19, class_2246.field_10107.method_9564());
        game.ticks(220);
        assertEquals(-25.5, gf.method_23321());
        // Clearing y 15 to 17 keeps y 13 and 14 as solid ground and opens three blocks of room. It
        // then appears at x -30.5, z -32.1 and starts a scare with the static sound.
        column(w, -31, -33, 15, 17, class_2246.field_10124.method_9564());
        until(game, 220, () -> gf.method_23321() != -25.5);
        assertEquals(-32.1, gf.method_23321(), 1e-6);
        assertEquals(-30.5, gf.method_23317(), 1e-6);
        assertTrue(gf.isJumpscaring() && game.out().contains("[sound] fnaf:animatronic.static"));
    }
}
