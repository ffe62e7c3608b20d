/*
 * Checks the client's jumpscare on the frames it renders: the scream sound, the view held on the
 * animatronic's face, a red flicker, grey streaks and a fade over its last ticks, and that leaving
 * the world ends it at once. scare() brings the cove's animatronic onto the player in free roam
 * and frame() reduces one rendered frame to three numbers for the checks.
 */
package com.ixvevan.horror.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvevan.horror.Game;
import com.ixvevan.horror.entity.AnimatronicEntity;
import com.ixvevan.horror.pizzeria.PizzeriaManager;
import com.ixvevan.horror.registry.ModEntities;
import java.awt.image.BufferedImage;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class JumpscareClientTest {
    /** The frame's mean red, mean green and count of light grey (streak) pixels. */
    private static double[] frame(Game game) {
        BufferedImage img = game.launcher.client.method_1522().image;
        // n is the pixel count; i walks the frame row by row, with x = i % width and y = i /
        // width.
        double r = 0, g = 0, streaks = 0, n = img.getWidth() * img.getHeight();
        for (int i = 0; i < n; i++) {
            int c = img.getRGB(i % img.getWidth(), i / img.getWidth()), cr = c >> 16 & 255, cg = c >> 8 & 255, cb = c & 255;
            r += cr;
            g += cg;
            // A streak pixel is a light grey: green above 45, blue within 12 of green and red
            // within 40 of it.
            if (cg > 45 && Math.abs(cg - cb) < 12 && Math.abs(cr - cg) < 40) streaks++;
        }
        return new double[] {r / n, g / n, streaks};
    }

    /** Free roam with the cove's animatronic behind; returns on the tick its scare begins. */
    private static AnimatronicEntity scare(Game game) {
        game.ticks(12).input("key 265", "key 257", "wait 3", "/tp @s 6.5 65 25.3 0 0");
        AnimatronicEntity foxy = game.launcher.client.field_1724.server.method_51469().method_8390(AnimatronicEntity.class,
                PizzeriaManager.clearBox(), e -> e.method_5864() == ModEntities.FOXY).get(0);
        // Fails if the scare has not begun within 100 ticks of the teleport.
        for (int t = 0; !foxy.isJumpscaring(); t++) {
            assertTrue(t < 100);
            game.ticks(1);
        }
        return foxy;
    }

    @Test
    void theScreamTheViewOnTheFaceShakingTheRedFlickerTheStreaksTheFadeAndALeaveEndsIt() throws Exception {
        Game game = Game.start("scared");
        AnimatronicEntity foxy = scare(game);
        assertTrue(game.out().contains("[sound] fnaf:animatronic.jumpscare"));
        double fading = Double.MAX_VALUE;
        for (int left = 23; left >= 1; left--) { // the client's count from the packet's 24
            if (left < 23) {
                game.ticks(1);
                class_3222 p = game.launcher.client.field_1724.server;
                // Aims at 0.86 of the model's height above its feet, as a vector from the player's
                // eyes; the dot product is capped at 1 so acos stays defined.
                class_243 face = foxy.method_19538().method_1031(0, foxy.modelHeight() * 0.86, 0).method_1020(p.method_33571());
                double off = Math.toDegrees(Math.acos(Math.min(1, face.method_1029().method_1026(p.method_5828(1)))));
                // Allowed drift is 1.8 degrees while more than 8 ticks remain and 3.6 after that.
                assertTrue(off < (left > 8 ? 1.8 : 3.6), "off by " + off + " with " + left + " left");
            }
            double[] f = frame(game);
            if (left >= 5) {
                // Red switches every two ticks: where left % 4 is below 2 (21, 20, 17, 16, ...)
                // mean red must exceed mean green by more than 8, and elsewhere it must not.
                assertEquals(left % 4 < 2, f[0] > f[1] + 8, "red with " + left + " left");
                assertTrue(f[2] > 200, "streaks with " + left + " left");
            } else {
                // Over the last four ticks the summed mean red and green must drop every tick.
                assertTrue(f[0] + f[1] < fading, "fading with " + left + " left");
                fading = f[0] + f[1];
            }
        }
        game.ticks(1);
        // One tick after the count runs out, no streak pixels remain.
        assertEquals(0, frame(game)[2]);

        game = Game.start("left");
        scare(game);
        game.ticks(3);
        assertTrue(frame(game)[2] > 200);
        // Starting another world mid-scare clears it: the next frame has no streaks and is not
        // red-tinted.
        game = Game.start("next"); // leaving the world ends it at once
        game.ticks(1);
        double[] f = frame(game);
        assertTrue(f[0] < f[1] && f[2] == 0);
    }
}
