package com.ixvevan.horror.client.render;

import static com.ixvevan.horror.client.render.TestAssets.QUAD;
import static com.ixvevan.horror.client.render.TestAssets.fmesh;
import static com.ixvevan.horror.client.render.TestAssets.quad;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import net.minecraft.class_4587;
import org.junit.jupiter.api.Test;

class PropRenderersTest {
    /** Smallest x y z, then largest. */
    private static float[] bounds(List<float[]> vertices) {
        float[] b = {9, 9, 9, -9, -9, -9};
        for (float[] v : vertices) {
            for (int i = 0; i < 3; i++) {
                b[i] = Math.min(b[i], v[i]);
                b[i + 3] = Math.max(b[i + 3], v[i]);
            }
        }
        return b;
    }

    @Test
    void aSpareHeadIsCentredOnTheFloorTurnedAndShrunkToAtMostEightyFiveHundredths() throws Exception {
        // Kind 0: head and jaw span 1.7 x 1.4 x 0.5 (halved); kind 1 spans 0.5 at most (kept).
        new MeshModels().method_14491(new TestAssets()
                .put("fnaf:meshes/freddy.fmesh", fmesh("head", quad(1, 2, 3, 2.7f, 3, 3.5f, 0, 0, 1, 1), QUAD,
                        "jaw", quad(1.5f, 1.6f, 3.2f, 2, 2, 3.2f, 0, 0, 1, 1), QUAD, "body", quad(0, 0, 0, 9, 9, 9, 0, 0, 1, 1), QUAD))
                .put("fnaf:meshes/bonnie.fmesh", fmesh("head", quad(0, 1, 0, 0.5f, 1.3f, 0.2f, 0, 0, 1, 1), QUAD)));

        List<float[]> big = Drawn.by(d -> PropRenderers.drawHead(new class_4587(), d, 0, 0, 0))
                .of(Drawn.entity("fnaf:textures/entity/freddy_hd.png"));
        assertEquals(8, big.size()); // head and jaw only
        assertArrayEquals(new float[] {-0.425f, 0, -0.125f, 0.425f, 0.7f, 0.125f}, bounds(big), 1e-5f);
        // Half turned: the head's first corner, left of and before the centre, ends right of and behind it.
        assertArrayEquals(new float[] {0.425f, 0.2f, 0.125f, 0.9f}, new float[] {big.get(0)[0], big.get(0)[1], big.get(0)[2], big.get(0)[3]}, 1e-5f);

        assertArrayEquals(new float[] {-0.25f, 0, -0.1f, 0.25f, 0.3f, 0.1f},
                bounds(Drawn.by(d -> PropRenderers.drawHead(new class_4587(), d, 1, 0, 0)).all), 1e-5f);
        assertEquals(0, Drawn.by(d -> PropRenderers.drawHead(new class_4587(), d, 2, 0, 0)).all.size()); // no mesh
    }
}
