package com.ixvevan.horror.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvevan.horror.Game;
import com.ixvevan.horror.entity.AnimatronicEntity;
import java.awt.image.BufferedImage;
import net.minecraft.class_1297;
import net.minecraft.class_310;
import org.junit.jupiter.api.Test;

/** The hand mixin, as the tests run it: the mixin class loader applies fnaf.mixins.json. */
class HandTest {
    /** The host draws the hand as a skin-coloured rectangle at the lower right of the frame. */
    private static boolean handDrawn(class_310 client) {
        BufferedImage image = client.method_1522().image;
        return (image.getRGB(image.getWidth() - image.getWidth() / 5 + 4, image.getHeight() - 4) & 0xFFFFFF) == 0xC8966E;
    }

    @Test
    void theHandIsDrawnInFreeRoamButNotThroughAnotherEntityNorDuringANight() throws Exception {
        Game game = Game.start("hand");
        class_310 client = game.launcher.client;
        game.ticks(12).input("click 100 192", "wait 5"); // Free Roam in the menu
        assertNull(client.field_1755);
        assertTrue(handDrawn(client));

        class_1297 bot = client.field_1687.standinEntities().stream().filter(e -> e instanceof AnimatronicEntity).findFirst().orElseThrow();
        client.method_1504(bot);
        game.ticks(1);
        assertFalse(handDrawn(client));
        client.method_1504(client.field_1724);
        game.ticks(1);
        assertTrue(handDrawn(client));

        game.input("/fnaf night start 1", "wait 300");
        assertNull(client.field_1755);
        assertFalse(handDrawn(client));
    }
}
