// Stand-in for Minecraft 1.20.1: net.minecraft.client.util.ScreenshotRecorder (writes the frame image as a PNG).
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.Consumer;
import javax.imageio.ImageIO;

public class class_318 {
    /** Saves fb's image as gameDir/screenshots/fileName (a time-stamped name when null) and reports the outcome. */
    public static void method_22690(File gameDir, String fileName, class_276 fb, Consumer<class_2561> messageReceiver) { // saveScreenshot
        File dir = new File(gameDir, "screenshots");
        File file;
        if (fileName != null) {
            file = new File(dir, fileName);
        } else {
            String stamp = new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss").format(new Date());
            file = new File(dir, stamp + ".png");
            for (int i = 1; file.exists(); i++) file = new File(dir, stamp + "_" + i + ".png");
        }
        try {
            dir.mkdirs();
            BufferedImage src = fb.image;
            BufferedImage opaque = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_RGB);
            var g = opaque.createGraphics();
            g.drawImage(src, 0, 0, null);
            g.dispose();
            if (!ImageIO.write(opaque, "png", file)) throw new java.io.IOException("no PNG writer");
            // A plain literal message is sent here, whereas Minecraft sends a translatable message
            // whose file name links to the saved image.
            messageReceiver.accept(class_2561.method_43470("Saved screenshot as " + file.getName()));
        } catch (Exception e) {
            messageReceiver.accept(class_2561.method_43470("Couldn't save screenshot: " + e.getMessage()));
        }
    }
}
