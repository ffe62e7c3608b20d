package com.ixvevan.horror.client.night;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvevan.horror.Game;
import com.ixvevan.horror.night.NightLayout;
import com.ixvevan.horror.night.NightManager;
import java.lang.reflect.Field;
import java.util.List;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1297;
import net.minecraft.class_1531;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_332;
import org.junit.jupiter.api.Test;

class CameraScreenTest {
    private static void assertViewAt(class_310 client, int cam) {
        class_1297 eye = client.method_1560();
        assertInstanceOf(class_1531.class, eye);
        assertEquals(0, eye.method_33571().method_1022(NightLayout.cameras().get(cam).pos()), 1e-4);
    }

    @Test
    void cOpensThePanelOnlyDuringANightAndItsCamerasMoveTheView() throws Exception {
        Game game = Game.start("cams");
        class_310 client = game.launcher.client;
        game.ticks(12).input("key 264", "key 264", "key 257", "wait 3", "key 67", "wait 1"); // free roam, then C
        assertTrue(game.out().contains("[actionbar] The cameras only work during a night."));
        game.input("/fnaf night start 6", "wait 5", "key 67", "wait 1");
        assertNull(client.field_1755); // not during the intro
        game.input("wait 100", "key 67", "wait 1");
        assertInstanceOf(CameraScreen.class, client.field_1755);
        assertTrue(game.out().contains("[sound] fnaf:cam.open"));
        game.input("click 355 146", "wait 1"); // the stage's map button
        assertViewAt(client, 0);
        assertTrue(class_332.DRAWN.contains("Stage") && class_332.DRAWN.contains("CAM 1A"));

        // Bonnie and Chica leaving the watched stage glitch the feed: soft switch blips with no key pressed.
        int blips = game.count("[sound] fnaf:cam.switch");
        game.ticks(300);
        assertTrue(game.count("[sound] fnaf:cam.switch") > blips);

        game.input("key 68", "wait 12"); // D: the next camera
        assertTrue(class_332.DRAWN.contains("Dining Area"));
        assertViewAt(client, 1);
        assertEquals(2, NightClient.usage); // the server counts the raised monitor
        game.input("click 398 173", "wait 1"); // the kitchen's map button: no picture there
        assertTrue(class_332.DRAWN.contains("Kitchen") && class_332.DRAWN.contains("-CAMERA DISABLED-"));
        assertSame(client.field_1724, client.method_1560());

        game.input("click 370 211", "wait 1", "key 67", "wait 12"); // 4B, then C closes the panel
        assertNull(client.field_1755);
        assertSame(client.field_1724, client.method_1560());
        assertTrue(game.out().contains("[sound] fnaf:cam.close"));
        assertEquals(1, NightClient.usage); // -1 went to the server: no monitor up
    }

    @Test
    void cameraIndicesWrapOnTheKeysAndAreClampedOnBothEnds() throws Exception {
        Game game = Game.start("wrap");
        class_310 client = game.launcher.client;
        game.ticks(12).input("key 257", "key 257", "wait 105");
        CameraScreen.debugOpen(-4); // clamped to the first camera
        game.ticks(1);
        assertTrue(class_332.DRAWN.contains("Stage"));
        game.input("key 263", "wait 1"); // left from the first wraps to the last
        assertTrue(class_332.DRAWN.contains("Restrooms"));
        assertViewAt(client, 10);
        game.input("key 262", "wait 1"); // right from the last wraps to the first
        assertTrue(class_332.DRAWN.contains("Stage"));
        CameraScreen.debugOpen(40); // clamped to the last
        game.ticks(1);
        assertTrue(class_332.DRAWN.contains("Restrooms"));
        Field list = NightLayout.class.getDeclaredField("cameras");
        list.setAccessible(true);
        Object cams = list.get(null);
        list.set(null, List.of()); // a layout without cameras: the keys do nothing
        try {
            assertTrue(client.field_1755.method_25404(262, 0, 0) && client.field_1755.method_25404(263, 0, 0));
        } finally {
            list.set(null, cams);
        }
        game.input("key 67", "wait 12");
        assertEquals(1, NightClient.usage);

        // On the server an index past the last camera lowers the monitor; a valid one raises it.
        int[][] cases = {{10, 2}, {11, 1}, {3, 2}, {-5, 1}};
        for (int[] c : cases) {
            class_2540 buf = PacketByteBufs.create();
            buf.writeInt(c[0]);
            ClientPlayNetworking.send(NightManager.CAMERA, buf);
            game.ticks(12);
            assertEquals(c[1], NightClient.usage, "camera " + c[0]);
        }
    }
}
