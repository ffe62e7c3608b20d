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
    /** Mean red, mean green, and the count of light grey streak pixels of the frame. */
    private static double[] look(Game game) {
        BufferedImage img = game.launcher.client.method_1522().image;
        double r = 0, g = 0, streaks = 0;
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int c = img.getRGB(x, y), cr = c >> 16 & 255, cg = c >> 8 & 255, cb = c & 255;
                r += cr;
                g += cg;
                if (cg > 45 && Math.abs(cg - cb) < 12 && Math.abs(cr - cg) < 40) streaks++;
            }
        }
        int n = img.getWidth() * img.getHeight();
        return new double[] {r / n, g / n, streaks};
    }

    /** Free roam with the cove's animatronic behind the player; returns once its scare has begun. */
    private static AnimatronicEntity scare(Game game) {
        game.ticks(12).input("key 265", "key 257", "wait 3", "/tp @s 6.5 65 25.3 0 0");
        class_3222 p = game.launcher.client.field_1724.server;
        AnimatronicEntity foxy = p.method_51469().method_8390(AnimatronicEntity.class, PizzeriaManager.clearBox(),
                e -> e.method_5864() == ModEntities.FOXY).get(0);
        for (int t = 0; !foxy.isJumpscaring(); t++) {
            assertTrue(t < 100);
            game.ticks(1);
        }
        return foxy;
    }

    @Test
    void theScreamTheViewOnItsFaceTheRedFlickerTheStreaksAndTheFade() throws Exception {
        Game game = Game.start("scared");
        AnimatronicEntity foxy = scare(game);
        assertTrue(game.out().contains("[sound] fnaf:animatronic.jumpscare"));
        double last = Double.MAX_VALUE;
        for (int left = 23; left >= 1; left--) { // the client's count, from the packet's 24
            if (left < 23) game.ticks(1);
            class_3222 p = game.launcher.client.field_1724.server;
            double[] f = look(game);
            if (left < 23) { // the view follows the face, shaking at most 1.25 degrees, 2.5 in the last third
                class_243 face = foxy.method_19538().method_1031(0, foxy.modelHeight() * 0.86, 0).method_1020(p.method_33571()).method_1029();
                double off = Math.toDegrees(Math.acos(Math.min(1, face.method_1026(p.method_5828(1)))));
                assertTrue(off < (left > 8 ? 1.8 : 3.6), "off by " + off + " with " + left + " left");
            }
            if (left >= 5) {
                assertEquals(left % 4 < 2, f[0] > f[1] + 8, "red with " + left + " left");
                assertTrue(f[2] > 200, "streaks with " + left + " left");
            } else {
                assertTrue(f[0] + f[1] < last, "fading with " + left + " left");
                last = f[0] + f[1];
            }
        }
        game.ticks(1);
        double[] after = look(game);
        assertTrue(after[0] < after[1] && after[2] == 0);
    }

    @Test
    void leavingTheWorldEndsAScareAtOnce() throws Exception {
        Game game = Game.start("left");
        scare(game);
        game.ticks(3);
        assertTrue(look(game)[2] > 200);
        game = Game.start("next");
        game.ticks(1);
        double[] f = look(game);
        assertTrue(f[0] < f[1] && f[2] == 0);
    }
}
