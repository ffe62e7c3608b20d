package com.ixvevan.horror.client.night;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvevan.horror.Game;
import com.ixvevan.horror.client.lobby.MainMenuScreen;
import com.ixvevan.horror.lobby.LobbyManager;
import java.awt.image.BufferedImage;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_418;
import org.junit.jupiter.api.Test;

class NightClientTest {
    private static final int GREEN = 0xFF3FD13F;

    private static boolean drawn(String... texts) {
        for (String t : texts) if (!class_332.DRAWN.contains(t)) return false;
        return true;
    }

    @Test
    void theHudShowsTheIntroClockPowerAndUsageThenTheWinRollAndAfterADeathTheGameOverStatic() throws Exception {
        Game game = Game.start("hud");
        class_310 client = game.launcher.client;
        BufferedImage frame = client.method_1522().image;
        game.ticks(12).input("key 257", "key 257", "wait 3"); // New Game, past the newspaper
        assertTrue(drawn("12:00 AM", "1st Night"));
        game.input("/fnaf night start 2", "wait 2");
        assertTrue(drawn("12:00 AM", "2nd Night"));

        game.input("wait 100", "use 23 66 39", "wait 10"); // the intro is over; the left door closes
        assertTrue(drawn("12 AM", "Night 2", "Power left: 100%", "Usage:"));
        assertEquals(GREEN, frame.getRGB(104, 438)); // the base bar
        assertEquals(GREEN, frame.getRGB(126, 438)); // the closed door's bar
        assertNotEquals(GREEN, frame.getRGB(148, 438));

        game.input("/fnaf night skip", "wait 20");
        assertTrue(drawn("5 AM"));
        game.input("wait 45"); // 6 AM came 5 ticks ago: the 5 rolls up, the 6 comes in
        assertTrue(drawn("5", "6", "AM") && !drawn("Night 2"));
        game.input("wait 70");
        assertTrue(drawn("6", "AM") && !drawn("5"));
        game.input("wait 110");
        assertTrue(client.field_1755 instanceof MainMenuScreen);

        // Continue (night 3), then night 6 with the doors open until a bot gets the player.
        game.input("key 257", "wait 3", "/fnaf night start 6");
        for (int i = 0; i < 3000 && client.field_1724.method_5805(); i++) game.ticks(1);
        assertFalse(client.field_1724.method_5805());
        assertTrue(client.field_1755 instanceof class_418);
        assertFalse(drawn("GAME OVER"));
        for (int x = 20; x < 854; x += 97) { // black with grey specks over the whole death screen
            int c = frame.getRGB(x, (x * 7) % 480);
            assertTrue((c >> 16 & 0xFF) == (c & 0xFF) && (c >> 8 & 0xFF) == (c & 0xFF), Integer.toHexString(c));
        }
        game.input("wait 31");
        assertTrue(drawn("GAME OVER"));
        game.input("wait 40"); // the static runs out: the respawn is requested, back to the lobby menu
        assertTrue(client.field_1724.method_5805());
        assertTrue(LobbyManager.isInLobby(client.field_1724.server));
        assertTrue(client.field_1755 instanceof MainMenuScreen);
    }
}
