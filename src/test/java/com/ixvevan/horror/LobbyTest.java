/*
 * Checks the lobby flow: joining a world moves the player into the lobby after a short delay, the
 * main menu starts a night, and the server turns the chosen mode and the player's count of beaten
 * nights into a night number, while a start request from outside the lobby is dropped. Tests set
 * progress through NightProgress, send the player back with sendToLobby, then either press menu
 * keys through game.input or send a raw START packet with a mode int.
 */
package com.ixvevan.horror;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvevan.horror.client.lobby.MainMenuScreen;
import com.ixvevan.horror.lobby.LobbyManager;
import com.ixvevan.horror.night.NightManager;
import com.ixvevan.horror.night.NightProgress;
import com.ixvevan.horror.pizzeria.PizzeriaManager;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1934;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class LobbyTest {
    /**
     * The server-side player behind the client's player, so lobby state, game mode, position and
     * world can be read directly.
     */
    private static class_3222 player(Game game) {
        return game.launcher.client.field_1724.server;
    }

    @Test
    void joiningSendsThePlayerToTheLobbyAndTheMenuStartsANight() throws Exception {
        Game game = Game.start("lobby");
        class_3222 p = player(game);
        game.ticks(9);
        assertFalse(LobbyManager.isInLobby(p));
        // The move into the lobby lands between the 10th and 12th tick after joining, which is why
        // the other tests tick 12 before touching the menu.
        game.ticks(3);
        assertTrue(LobbyManager.isInLobby(p));
        assertEquals(class_1934.field_9216, p.gameMode());
        assertEquals(10000, p.method_24515().method_10263(), 8);
        assertEquals(180, p.method_36454(), 0.01);
        assertTrue(game.launcher.client.field_1755 instanceof MainMenuScreen);
        assertTrue(game.out().contains("[sound] fnaf:menu.music"));

        // Up wraps to Free Roam, Down twice comes back to Continue, Enter chooses it: night 1 (nothing beaten).
        game.input("key 265", "key 264", "key 264", "key 257", "wait 3");
        assertNull(game.launcher.client.field_1755);
        assertTrue(NightManager.isActive());
        assertFalse(LobbyManager.isInLobby(p));
        assertEquals(PizzeriaManager.WORLD, p.method_37908().method_27983());
    }

    @Test
    void aStartFromOutsideTheLobbyIsIgnored() throws Exception {
        Game game = Game.start("outside");
        class_3222 p = player(game);
        class_2540 buf = PacketByteBufs.create();
        // No ticks have run since joining, so the player is not in the lobby yet and the server
        // must ignore this Free Roam request: game mode and world stay as on joining.
        buf.writeInt(LobbyManager.MODE_FREE_ROAM);
        ClientPlayNetworking.send(LobbyManager.START, buf);
        game.ticks(3);
        assertFalse(LobbyManager.isInLobby(p));
        assertEquals(class_1934.field_9215, p.gameMode());
        assertTrue(p.method_37908() == game.launcher.client.method_1576().method_30002());
    }

    @Test
    void theSixthNightIsListedOnlyOnceFiveNightsAreBeaten() throws Exception {
        Game game = Game.start("sixth");
        class_3222 p = player(game);
        NightProgress progress = NightProgress.get(p.server);
        game.ticks(12);
        for (int beaten = 4; beaten <= 5; beaten++) {
            // Records this count of beaten nights for the player's id, then returns them to the
            // lobby so the menu is built from it.
            progress.win(p.method_5667(), beaten);
            LobbyManager.sendToLobby(p);
            game.ticks(2);
            game.launcher.client.method_1507(null); // the lobby client reopens the menu with the new count
            game.ticks(2);
            // Four beaten: New Game, Continue (preselected), Free Roam; Down then Enter is free roam, not a night.
            // Five beaten: the 6th Night follows Continue.
            game.input("key 264", "key 257", "wait 3");
            // With 4 beaten, Down from Continue lands on Free Roam and no night starts; with 5, it
            // lands on the 6th Night and one does.
            assertEquals(beaten == 5, NightManager.isActive());
            assertFalse(LobbyManager.isInLobby(p));
        }
    }

    @Test
    void theStartModeChoosesTheNightFromTheNightsBeaten() throws Exception {
        Game game = Game.start("modes");
        class_3222 p = player(game);
        NightProgress progress = NightProgress.get(p.server);
        game.ticks(12);
        // Rows are beaten, mode, expected night: Continue gives beaten + 1 (0 to 1, 3 to 4), New
        // Game always 1 here, Sixth Night gives 6 after 5 beaten but 5 after 4, and Continue after
        // 6 beaten stays at 5.
        int[][] cases = { // beaten, mode, night
            {0, LobbyManager.MODE_CONTINUE, 1}, {3, LobbyManager.MODE_NEW_GAME, 1}, {3, LobbyManager.MODE_CONTINUE, 4},
            {4, LobbyManager.MODE_SIXTH_NIGHT, 5}, {5, LobbyManager.MODE_SIXTH_NIGHT, 6}, {6, LobbyManager.MODE_CONTINUE, 5}};
        for (int[] c : cases) {
            progress.win(p.method_5667(), c[0]);
            // Each case goes back to the lobby first, since a START sent from outside it is
            // ignored.
            LobbyManager.sendToLobby(p);
            class_2540 buf = PacketByteBufs.create();
            buf.writeInt(c[1]);
            ClientPlayNetworking.send(LobbyManager.START, buf);
            game.ticks(3);
            assertTrue(NightManager.isActive());
            // The night is read from the client after three ticks, so the server's choice must
            // also have reached the client.
            assertEquals(c[2], com.ixvevan.horror.client.night.NightClient.night, "beaten " + c[0] + ", mode " + c[1]);
        }
    }
}
