package com.ixvevan.horror.client.render;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ixvevan.horror.Game;
import java.util.List;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_638;
import org.junit.jupiter.api.Test;

class DoorRendererTest {
    /** The vertices of one AFTER_ENTITIES pass seen from eye. */
    private static List<float[]> frame(class_243 eye) {
        class_4184 camera = new class_4184() {
            @Override
            public class_243 method_19326() { return eye; }
        };
        class_4587 matrices = new class_4587();
        return Drawn.by(d -> WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(new WorldRenderContext() {
            public class_638 world() { return class_310.method_1551().field_1687; }
            public class_4597 consumers() { return d; }
            public class_4184 camera() { return camera; }
            public class_4587 matrixStack() { return matrices; }
        })).all;
    }

    /** The left door's swing: from its hinge corner to the corner 2 blocks along +z when shut. */
    private static double leftDoorAngle(class_243 eye) {
        List<float[]> v = frame(eye);
        return Math.toDegrees(Math.atan2(v.get(1)[0] - v.get(0)[0], v.get(1)[2] - v.get(0)[2]));
    }

    @Test
    void aDoorIsOpenAtFirstSightThenSwingsShutAtAHundredAndFiftyDegreesASecond() throws Exception {
        Game game = Game.start("swing");
        game.ticks(12).input("/fnaf pizzeria", "wait 2");
        class_243 eye = game.launcher.client.field_1724.method_33571();
        assertEquals(-90, leftDoorAngle(eye), 1e-3); // open at once, not swinging from shut
        game.input("use 23 66 39"); // its panel
        // Frames 110 ms apart: each step is the capped 0.1 s, 15 degrees, until shut and no further.
        for (int expected = -75; expected <= 15; expected += 15) {
            Thread.sleep(110);
            assertEquals(Math.min(expected, 0), leftDoorAngle(eye), 1e-3);
        }
        assertEquals(16, frame(eye).size()); // two doors of two triangles
        assertEquals(0, frame(eye.method_1031(0, 0, 70)).size()); // too far
    }
}
