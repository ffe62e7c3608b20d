package com.ixvevan.horror.client.render;

import static com.ixvevan.horror.client.render.TestAssets.QUAD;
import static com.ixvevan.horror.client.render.TestAssets.fmesh;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

class MeshModelsTest {
    @Test
    void trianglesSharingAReversedEdgeBecomeOneQuadAndTheRestStayAlone() {
        // 0 1 2 and 1 0 3 share the edge 0-1 the other way round: quad 1 2 0 3, both windings kept.
        assertArrayEquals(new int[] {1, 2, 0, 3}, MeshModels.pairTriangles(new int[] {0, 1, 2, 1, 0, 3}));
        // An edge shared the same way round is no pair: each triangle repeats its last corner.
        assertArrayEquals(new int[] {0, 1, 2, 2, 0, 1, 3, 3}, MeshModels.pairTriangles(new int[] {0, 1, 2, 0, 1, 3}));
        // A lone triangle, and one or two trailing indices dropped.
        assertArrayEquals(new int[] {4, 5, 6, 6}, MeshModels.pairTriangles(new int[] {4, 5, 6, 7, 8}));
        // A partner with no corner off the shared edge is not merged.
        assertArrayEquals(new int[] {0, 1, 2, 2, 1, 0, 0, 0}, MeshModels.pairTriangles(new int[] {0, 1, 2, 1, 0, 0}));
        // The first pair found wins; a third triangle on the same edge stays alone.
        assertArrayEquals(new int[] {1, 2, 0, 3, 1, 0, 4, 4}, MeshModels.pairTriangles(new int[] {0, 1, 2, 1, 0, 3, 1, 0, 4}));
    }

    /** A part of quads over the given texel rectangles (x0 y0 x1 y1) of a 4x4 texture. */
    private static Object[] part(String name, float... texels) {
        float[] v = new float[0];
        int[] idx = new int[0];
        for (int i = 0; i < texels.length; i += 4) {
            float[] q = TestAssets.quad(i, 0, 0, i + 1, 1, 0, texels[i] / 4, texels[i + 1] / 4, texels[i + 2] / 4, texels[i + 3] / 4);
            int base = v.length / 8;
            v = Arrays.copyOf(v, v.length + q.length);
            System.arraycopy(q, 0, v, v.length - q.length, q.length);
            idx = Arrays.copyOf(idx, idx.length + 6);
            for (int k = 0; k < 6; k++) idx[idx.length - 6 + k] = base + QUAD[k];
        }
        return new Object[] {name, v, idx};
    }

    @Test
    void aQuadGlowsWhenItsUvBoundsCoverALitTexelOfTheMask() throws Exception {
        // 4x4 mask: (1,0) alpha 255, (2,2) alpha 17 (lit), (0,3) alpha 16 (not), (3,3) alpha 255 (the last texel never counts).
        int[] mask = new int[16];
        mask[1] = 0xFFFFFFFF;
        mask[2 * 4 + 2] = 0x11FFFFFF;
        mask[3 * 4] = 0x10FFFFFF;
        mask[15] = 0xFFFFFFFF;
        Object[] lit = part("lit", 1, 0, 2, 1, 0, 0, 4, 2, 2, 2, 3, 3, 1.2f, 0.1f, 1.8f, 0.9f, 0.2f, 0, 1.1f, 0.5f);
        Object[] dark = part("dark", 0, 3, 1, 4, 3, 3, 4, 4, 2, 0, 4, 2, 0, 1, 2, 2);
        TestAssets assets = new TestAssets()
                .put("fnaf:meshes/bot.fmesh", fmesh(lit[0], lit[1], lit[2], dark[0], dark[1], dark[2]))
                .png("fnaf:textures/entity/bot_hd_glowmask.png", 4, mask)
                .put("fnaf:meshes/plain.fmesh", fmesh(lit[0], lit[1], lit[2]))
                .put("other:meshes/elsewhere.fmesh", fmesh(lit[0], lit[1], lit[2]))
                .put("fnaf:meshes/broken.fmesh", new byte[] {'F', 'M', 'S', 'X', 0, 0});
        new MeshModels().method_14491(assets);

        MeshModels.Part glowing = MeshModels.get("bot").parts().get("lit");
        // Every quad of "lit" covers a lit texel, partly covered texels counting whole.
        assertArrayEquals(glowing.quads(), glowing.glowQuads());
        assertArrayEquals(new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19},
                glowing.quads());
        assertArrayEquals(new int[0], MeshModels.get("bot").parts().get("dark").glowQuads());
        // Without a mask there are no glow quads; other namespaces and a bad file are left out.
        assertArrayEquals(new int[0], MeshModels.get("plain").parts().get("lit").glowQuads());
        assertNull(MeshModels.get("elsewhere"));
        assertNull(MeshModels.get("broken"));
        assertNotNull(MeshModels.get("plain"));
    }
}
