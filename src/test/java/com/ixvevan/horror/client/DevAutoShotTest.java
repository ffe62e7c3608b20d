/*
 * Writes an autoshot script whose first line names a fresh world, then checks the client follows
 * it: it shows the menu, saves a screenshot named by the script's shot line, deletes the script
 * and stops itself.
 */
package com.ixvevan.horror.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvevan.horror.Game;
import java.io.File;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;

class DevAutoShotTest {
    @Test
    void anAutoshotScriptLoadsItsWorldShootsAndStops() throws Exception {
        File script = new File("fnaf_autoshot.txt"), shot = new File("screenshots/fnaf_menu.png");
        Files.deleteIfExists(shot.toPath()); // an earlier run's
        Files.writeString(script.toPath(), "autoshot-" + System.nanoTime() + "\nwait 5\nshot menu\n");
        Game game = Game.start(null);
        // Up to 400 ticks for the script to run; the loop ends as soon as the client is stopping.
        for (int i = 0; i < 400 && !game.launcher.client.isStopping(); i++) game.ticks(1);
        assertTrue(game.launcher.client.isStopping());
        assertFalse(script.exists());
        assertTrue(shot.isFile());
        assertTrue(game.out().contains("[screen] MainMenuScreen"));
    }
}
