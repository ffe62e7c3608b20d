/*
 * Checks two rules of night progress: a player's beaten count only ever rises and is capped at
 * six, and the start command refuses nights outside its range.
 */
package com.ixvevan.horror.night;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvevan.horror.Game;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class NightTest {
    @Test
    void progressOnlyRisesAndIsCappedAtSix() throws Exception {
        Game game = Game.start("progress");
        class_3222 p = game.launcher.client.field_1724.server;
        NightProgress progress = NightProgress.get(p.server);
        progress.win(p.method_5667(), 3);
        // Winning night 2 after night 3 must leave the count at 3, because a lower win never
        // lowers it.
        progress.win(p.method_5667(), 2);
        assertEquals(3, progress.beaten(p.method_5667()));
        // Night 9 goes past the cap, so it is recorded as 6.
        progress.win(p.method_5667(), 9);
        assertEquals(6, progress.beaten(p.method_5667()));
    }

    @Test
    void outOfRangeNightsAreRefused() throws Exception {
        Game game = Game.start("refuse");
        // Neither 0 nor 7 may start a night. Only the error for 0 is checked by its text, and no
        // night may be active afterwards.
        game.ticks(12).input("/fnaf night start 0", "/fnaf night start 7", "wait 2");
        assertFalse(NightManager.isActive());
        assertTrue(game.out().contains("[chat] Integer must not be less than 1, found 0"));
    }
}
