package com.ixvevan.horror.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvevan.horror.Game;
import com.ixvevan.horror.client.lobby.MainMenuScreen;
import com.ixvevan.horror.lobby.LobbyManager;
import com.ixvevan.horror.pizzeria.PizzeriaManager;
import com.ixvevan.horror.registry.ModEntities;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1934;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_418;
import net.minecraft.class_6089;
import org.junit.jupiter.api.Test;

class AnimatronicTest {
    /** Free Roam from the lobby menu (Up wraps to it, Enter chooses). */
    static class_3222 freeRoam(Game game) {
        game.ticks(12).input("key 265", "key 257", "wait 3");
        return game.launcher.client.field_1724.server;
    }

    /** Free roam, then the dark stone ground of the pizzeria world far from the map (out of the markers' reach). */
    static class_3222 sandbox(Game game, float yaw) {
        class_3222 p = freeRoam(game);
        game.input("/tp @s -30.5 15 -30.5 " + yaw + " 0");
        return p;
    }

    static AnimatronicEntity put(class_3222 p, class_1299<AnimatronicEntity> type, double x, double z, float yaw) {
        AnimatronicEntity e = type.method_5883(p.method_51469());
        e.method_5808(x, p.method_23318(), z, yaw, 0);
        p.method_51469().method_8649(e);
        return e;
    }

    @Test
    void standingWithYourBackToOneEndsInTheScreamTheDeathScreenAndTheLobby() throws Exception {
        Game game = Game.start("roam");
        freeRoam(game);
        game.input("/tp @s 6.5 65 25.3 0 0", "wait 60"); // the cove's animatronic is behind
        assertTrue(game.out().contains("[sound] fnaf:animatronic.jumpscare"));
        assertTrue(game.launcher.client.field_1755 instanceof class_418);
        game.input("key 257", "wait 3");
        assertTrue(LobbyManager.isInLobby(game.launcher.client.field_1724.server));
        assertTrue(game.launcher.client.field_1755 instanceof MainMenuScreen);
    }

    private static boolean frozen(Game game, class_3222 p, double x, double z) {
        AnimatronicEntity e = put(p, ModEntities.BONNIE, x, z, 0);
        game.ticks(1);
        e.method_31472();
        return e.method_32314();
    }

    @Test
    void itFreezesOnlyWhileSeenCloseLitOrInALitBeam() throws Exception {
        Game game = Game.start("watched");
        class_3222 p = sandbox(game, 0); // looking toward +z in the dark
        class_3218 w = p.method_51469();
        assertTrue(frozen(game, p, -30.5, -27.8)); // under 3 blocks
        assertFalse(frozen(game, p, -30.5, -25.5)); // 5 blocks, dark
        class_2338 lamp = new class_2338(-31, 18, -26); // two blocks above its middle
        w.method_8501(lamp, class_2246.field_31037.method_9564().method_11657(class_6089.field_31187, 5));
        assertFalse(frozen(game, p, -30.5, -25.5)); // light 3
        w.method_8501(lamp, class_2246.field_31037.method_9564().method_11657(class_6089.field_31187, 6));
        assertTrue(frozen(game, p, -30.5, -25.5)); // light 4
        w.method_8650(lamp, false);

        game.input("use"); // the flashlight on
        assertTrue(frozen(game, p, -30.5, -25.5)); // in the beam
        assertFalse(frozen(game, p, -27.5, -26.5)); // 37 degrees off: in view, out of the beam
        game.input("/tp @s -30.5 15 -30.5 180 0");
        assertFalse(frozen(game, p, -30.5, -25.5)); // behind, beam or not
        assertFalse(frozen(game, p, -30.5, -27.8));
        game.input("use", "/tp @s -30.5 15 -30.5 0 0");
        for (int y = 15; y <= 17; y++) w.method_8501(new class_2338(-31, y, -30), class_2246.field_10107.method_9564());
        assertFalse(frozen(game, p, -30.5, -27.8)); // a wall between
        w.method_8650(new class_2338(-31, 16, -30), false);
        assertTrue(frozen(game, p, -30.5, -27.8));
        p.method_7336(class_1934.field_9219);
        assertFalse(frozen(game, p, -30.5, -27.8)); // spectators do not count
        p.method_7336(class_1934.field_9216);

        LobbyManager.sendToLobby(p);
        game.ticks(1);
        class_243 ahead = p.method_19538().method_1019(p.method_5828(1).method_1021(2.2));
        assertFalse(frozen(game, p, ahead.field_1352, ahead.field_1350)); // nor do players in the lobby
    }

    @Test
    void theBodyIsHeldBeforeTheEyes24TicksThenItKillsBacksOffAndWaits200() throws Exception {
        Game game = Game.start("scare");
        class_3222 p = sandbox(game, 0);
        AnimatronicEntity e = put(p, ModEntities.FREDDY, -30.5, -32.5, 0); // two blocks behind
        for (int t = 0; !e.isJumpscaring(); t++) {
            assertTrue(t < 200);
            game.ticks(1);
        }
        assertTrue(p.method_6059(class_1294.field_5909));
        for (int t = 1; t < 24; t++) {
            game.ticks(1);
            assertTrue(p.method_5805());
            class_243 held = p.method_19538().method_1019(class_243.method_1030(0, p.method_36454()).method_1021(1.25));
            assertEquals(0, e.method_19538().method_1031(0, -e.method_23318(), 0).method_1022(held.method_1031(0, -held.field_1351, 0)), 0.2);
            assertEquals(p.method_23320() - 2.4 * 0.86, e.method_23318(), 1e-6);
        }
        game.ticks(1);
        assertFalse(p.method_5805());
        assertFalse(e.isJumpscaring());
        assertEquals(3.75, Math.hypot(e.method_23317() - p.method_23317(), e.method_23321() - p.method_23321()), 0.3);

        game.input("key 257", "wait 3", "key 265", "key 257", "wait 3"); // respawn, then Free Roam again: 6 ticks
        class_3222 again = game.launcher.client.field_1724.server;
        game.input("/tp @s " + e.method_23317() + " 15 " + (e.method_23321() + 4) + " 0 0"); // back to it, 4 off: it walks out of the ground
        for (int t = 7; t < 200; t++) {
            game.ticks(1);
            assertFalse(e.isJumpscaring(), "cooling down at " + t);
        }
        game.ticks(60);
        assertFalse(again.method_5805()); // and once more after 200 ticks
    }

    @Test
    void goldenFreddyJumpsAwayWhenStaredAtAndAppearsBehindOnlyOnFreeSolidGround() throws Exception {
        Game game = Game.start("golden");
        class_3222 p = sandbox(game, 0);
        class_3218 w = p.method_51469();
        game.input("/give @s fnaf:golden_freddy_spawn_egg", "slot 1", "use -31 14 -29"); // 2 ahead: stared at
        AnimatronicEntity gf = w.method_8390(AnimatronicEntity.class, new class_238(-32, 14, -30, -30, 17, -28), e -> true).get(0);
        assertEquals(ModEntities.GOLDEN_FREDDY, gf.method_5864());
        assertEquals(-28.5, gf.method_23321(), 1e-9);
        for (int t = 0; gf.method_23321() == -28.5; t++) {
            assertTrue(t < 300);
            game.ticks(1);
            if (gf.method_23321() != -28.5) assertTrue(t >= 60, "moved after " + t);
        }
        double away = Math.hypot(gf.method_23317() - p.method_23317(), gf.method_23321() - p.method_23321());
        assertTrue(away >= 18 && away < 28, "moved " + away);

        // Unwatched within 10 blocks, it appears 1.6 behind: not where no ground is (the map's floor is not solid) ...
        w.method_8390(AnimatronicEntity.class, PizzeriaManager.clearBox(), e -> e != gf).forEach(AnimatronicEntity::method_31472);
        game.input("/tp @s 25.5 65 20.5 0 0");
        gf.method_5808(25.5, 65, 27.5, 0, 0);
        game.ticks(220);
        assertEquals(27.5, gf.method_23321(), 1e-9);
        // ... nor where its box does not fit ...
        game.input("/tp @s -30.5 15 -30.5 0 0");
        gf.method_5808(-30.5, 15, -25.5, 0, 0);
        for (int y = 13; y <= 19; y++) w.method_8501(new class_2338(-31, y, -33), class_2246.field_10107.method_9564());
        game.ticks(220);
        assertEquals(-25.5, gf.method_23321(), 1e-9);
        // ... and right behind on free stone.
        w.method_8650(new class_2338(-31, 15, -33), false);
        w.method_8650(new class_2338(-31, 16, -33), false);
        w.method_8650(new class_2338(-31, 17, -33), false);
        for (int t = 0; gf.method_23321() == -25.5; t++) {
            assertTrue(t < 220);
            game.ticks(1);
        }
        assertEquals(-32.1, gf.method_23321(), 1e-6);
        assertEquals(-30.5, gf.method_23317(), 1e-6);
        assertTrue(gf.isJumpscaring());
        assertTrue(game.out().contains("[sound] fnaf:animatronic.static"));
    }

    @Test
    void chicaClattersInTheKitchenFoxyBangsOnAClosedDoorAndDamageIsHeard() throws Exception {
        Game game = Game.start("sounds");
        class_3222 p = freeRoam(game);
        class_3218 w = p.method_51469();
        w.method_8390(AnimatronicEntity.class, PizzeriaManager.clearBox(), e -> true).forEach(AnimatronicEntity::method_31472);
        game.input("use 23 66 39", "/tp @s 25.5 65 41.5 -90 0"); // left door shut, back to it
        put(p, ModEntities.FOXY, 19.5, 41.5, -90);
        game.ticks(160);
        assertTrue(game.out().contains("[sound] fnaf:foxy.bang"));
        assertTrue(p.method_5805());

        game.input("/tp @s 42.5 65 29.5 180 0");
        AnimatronicEntity chica = put(p, ModEntities.CHICA, 42.5, 27.5, 0); // frozen right in front
        game.ticks(400);
        assertTrue(game.out().contains("[sound] fnaf:kitchen.pots"));
        int from = game.out().length();
        chica.method_5643(chica.method_48923().method_48812(p), 1);
        chica.method_5643(chica.method_48923().method_48812(p), 1000);
        assertTrue(game.out().substring(from).contains("[sound] fnaf:animatronic.hurt"));
        assertTrue(game.out().substring(from).contains("[sound] fnaf:animatronic.death"));
    }
}
