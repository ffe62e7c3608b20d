package com.ixvevan.horror.client.render;

import static com.ixvevan.horror.client.render.MeshModels.pairTriangles;
import static com.ixvevan.horror.client.render.TestAssets.QUAD;
import static com.ixvevan.horror.client.render.TestAssets.fmesh;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class MeshModelsTest {
    @Test
    void trianglesSharingAReversedEdgePairIntoAQuadAndTheRestStayAlone() {
        // 0 1 2 and 1 0 3 share 0-1 the other way round: quad 1 2 0 3 keeps both windings.
        assertArrayEquals(new int[] {1, 2, 0, 3}, pairTriangles(new int[] {0, 1, 2, 1, 0, 3}));
        // The same edge the same way round is no pair; an unpaired triangle repeats its last corner.
        assertArrayEquals(new int[] {0, 1, 2, 2, 0, 1, 3, 3}, pairTriangles(new int[] {0, 1, 2, 0, 1, 3}));
        // Trailing indices are dropped.
        assertArrayEquals(new int[] {4, 5, 6, 6}, pairTriangles(new int[] {4, 5, 6, 7, 8}));
        // A partner with no corner off the shared edge is not merged.
        assertArrayEquals(new int[] {0, 1, 2, 2, 1, 0, 0, 0}, pairTriangles(new int[] {0, 1, 2, 1, 0, 0}));
        // The first partner on an edge wins; a third triangle there stays alone.
        assertArrayEquals(new int[] {1, 2, 0, 3, 1, 0, 4, 4}, pairTriangles(new int[] {0, 1, 2, 1, 0, 3, 1, 0, 4}));
    }

    /** A part of one quad for each texel rectangle (x0 y0 x1 y1) of a 4x4 texture. */
    private static Object[] part(String name, float... r) {
        float[] v = new float[r.length * 8];
        int[] idx = new int[r.length / 4 * 6];
        for (int q = 0; q < r.length / 4; q++) {
            float[] corners = TestAssets.quad(q, 0, 0, q + 1, 1, 0, r[q * 4] / 4, r[q * 4 + 1] / 4, r[q * 4 + 2] / 4, r[q * 4 + 3] / 4);
            System.arraycopy(corners, 0, v, q * 32, 32);
            for (int k = 0; k < 6; k++) idx[q * 6 + k] = q * 4 + QUAD[k];
        }
        return new Object[] {name, v, idx};
    }

    @Test
    void aQuadGlowsWhenItsUvBoundsCoverALitTexelOfTheMask() throws Exception {
        // Lit: (1,0) alpha 255 and (2,2) alpha 17; not lit: (0,3) alpha 16 and (3,3), the last texel.
        int[] mask = new int[16];
        mask[1] = mask[15] = 0xFFFFFFFF;
        mask[10] = 0x11FFFFFF;
        mask[12] = 0x10FFFFFF;
        // Partly covered texels count whole: u 0.3..0.45 of 4 texels is texel 1.
        Object[] lit = part("lit", 1, 0, 2, 1, 0, 0, 4, 2, 2, 2, 3, 3, 1.2f, 0.1f, 1.8f, 0.9f, 0.2f, 0, 1.1f, 0.5f);
        Object[] dark = part("dark", 0, 3, 1, 4, 3, 3, 4, 4, 2, 0, 4, 2, 0, 1, 2, 2);
        new MeshModels().method_14491(new TestAssets()
                .put("fnaf:meshes/bot.fmesh", fmesh(lit[0], lit[1], lit[2], dark[0], dark[1], dark[2]))
                .png("fnaf:textures/entity/bot_hd_glowmask.png", 4, mask)
                .put("fnaf:meshes/plain.fmesh", fmesh(lit[0], lit[1], lit[2]))
                .put("other:meshes/elsewhere.fmesh", fmesh(lit[0], lit[1], lit[2]))
                .put("fnaf:meshes/broken.fmesh", new byte[] {'F', 'M', 'S', 'X'}));

        MeshModels.Part glowing = MeshModels.get("bot").parts().get("lit");
        assertEquals(20, glowing.quads().length);
        assertArrayEquals(glowing.quads(), glowing.glowQuads());
        assertArrayEquals(new int[0], MeshModels.get("bot").parts().get("dark").glowQuads());
        // No mask, no glow; other namespaces and a bad file are left out.
        assertArrayEquals(new int[0], MeshModels.get("plain").parts().get("lit").glowQuads());
        assertNull(MeshModels.get("elsewhere"));
        assertNull(MeshModels.get("broken"));
    }
}
