package com.ixvevan.horror.client.render;

import static com.ixvevan.horror.client.render.TestAssets.QUAD;
import static com.ixvevan.horror.client.render.TestAssets.fmesh;
import static com.ixvevan.horror.client.render.TestAssets.quad;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import org.junit.jupiter.api.Test;

class PropRenderersTest {
    /** Smallest and largest x, y, z of the vertices drawn. */
    private static float[] bounds(List<float[]> vertices) {
        float[] b = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        for (float[] v : vertices) {
            for (int i = 0; i < 3; i++) {
                b[i] = Math.min(b[i], v[i]);
                b[i + 3] = Math.max(b[i + 3], v[i]);
            }
        }
        return b;
    }

    @Test
    void aSpareHeadIsCentredStoodOnTheFloorTurnedAndFittedToAtMostEightyFiveHundredths() throws Exception {
        // Kind 0 (freddy): head and jaw span 1.7 x 1.4 x 0.5, so the head is halved; kind 1 (bonnie) is small and kept.
        new MeshModels().method_14491(new TestAssets()
                .put("fnaf:meshes/freddy.fmesh", fmesh("head", quad(1, 2, 3, 2.7f, 3, 3.5f, 0, 0, 1, 1), QUAD,
                        "jaw", quad(1.5f, 1.6f, 3.2f, 2, 2, 3.2f, 0, 0, 1, 1), QUAD, "body", quad(0, 0, 0, 9, 9, 9, 0, 0, 1, 1), QUAD))
                .put("fnaf:meshes/bonnie.fmesh", fmesh("head", quad(0, 1, 0, 0.5f, 1.3f, 0.2f, 0, 0, 1, 1), QUAD)));

        Drawn big = new Drawn();
        PropRenderers.drawHead(new class_4587(), big, 0, 0xF000F0, 0);
        List<float[]> drawn = big.of(class_1921.method_23578(new class_2960("fnaf:textures/entity/freddy_hd.png")));
        assertEquals(8, drawn.size()); // head and jaw, not the body
        assertArrayEquals(new float[] {-0.425f, 0, -0.125f, 0.425f, 0.7f, 0.125f}, bounds(drawn), 1e-5f);
        // The half turn: the head's first corner (x 1, z 3: left and front of centre) ends right and behind.
        assertArrayEquals(new float[] {0.425f, 0.2f, 0.125f}, new float[] {drawn.get(0)[0], drawn.get(0)[1], drawn.get(0)[2]}, 1e-5f);
        assertEquals(0.9f, drawn.get(0)[3], 1e-6f);

        Drawn small = new Drawn();
        PropRenderers.drawHead(new class_4587(), small, 1, 0xF000F0, 0);
        assertArrayEquals(new float[] {-0.25f, 0, -0.1f, 0.25f, 0.3f, 0.1f}, bounds(small.all()), 1e-5f);
        // A character without a mesh draws nothing.
        Drawn none = new Drawn();
        PropRenderers.drawHead(new class_4587(), none, 2, 0xF000F0, 0);
        assertEquals(0, none.all().size());
    }
}
