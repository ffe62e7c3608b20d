package com.ixvevan.horror.client.render;

import com.ixvevan.horror.FnafHorror;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_1011;
import net.minecraft.class_2960;
import net.minecraft.class_3298;
import net.minecraft.class_3300;

/**
 * The body meshes, loaded from fnaf:meshes/*.fmesh.
 *
 * Each part's triangles are paired into quads at load. If a matching
 * "_hd_glowmask.png" texture exists, every quad whose UV bounds cover a lit
 * texel of that mask is also recorded as a glow quad.
 */
@Environment(EnvType.CLIENT)
public final class MeshModels implements SimpleSynchronousResourceReloadListener {

    /** One part: corner vertices (x, y, z, nx, ny, nz, u, v), quad indices and glowing quad indices. */
    @Environment(EnvType.CLIENT)
    public record Part(float[] vertices, int[] quads, int[] glowQuads) {}

    @Environment(EnvType.CLIENT)
    public record Mesh(Map<String, Part> parts) {}

    /**
     * Keyed by the file name without "meshes/" and ".fmesh". It is cleared and refilled on each
     * reload.
     */
    private static final Map<String, Mesh> MESHES = new HashMap<>();

    /**
     * Null when no mesh of that name is loaded, including one whose file failed to parse.
     */
    public static Mesh get(String id) {
        return MESHES.get(id);
    }

    @Override
    public class_2960 getFabricId() {
        return FnafHorror.id("meshes");
    }

    @Override
    public void method_14491(class_3300 manager) {
        // Cleared first so a mesh deleted or broken since the last reload is gone rather than
        // stale.
        MESHES.clear();
        int quads = 0;
        for (var entry : manager.method_14488("meshes", p -> p.method_12832().endsWith(".fmesh")).entrySet()) {
            class_2960 id = entry.getKey();
            // Files from other namespaces are listed too, but they are skipped.
            if (!id.method_12836().equals("fnaf")) continue;
            // "fnaf:meshes/desk_fan.fmesh" gives "desk_fan"; a subfolder stays in the name, as in
            // "a/b".
            String name = id.method_12832().substring("meshes/".length(),
                    id.method_12832().length() - ".fmesh".length());
            // Null when the mask is absent or unreadable, and the mesh then has no glow quads.
            GlowMask glow = GlowMask.load(manager,
                    FnafHorror.id("textures/entity/" + name + "_hd_glowmask.png"));
            try (InputStream in = entry.getValue().method_14482()) {
                Mesh mesh = read(in, glow);
                MESHES.put(name, mesh);
                for (Part p : mesh.parts().values()) quads += p.quads().length / 4;
            } catch (IOException e) {
                // A bad file is logged and left out, and the remaining files still load.
                FnafHorror.LOGGER.error("Failed to load mesh {}", id, e);
            }
        }
        FnafHorror.LOGGER.info("Loaded {} meshes ({} quads)", MESHES.size(), quads);
    }

    /** Parses an FMSH stream, marking the quads lit on the glow mask, if any. */
    private static Mesh read(InputStream raw, GlowMask glow) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(raw, 65536));
        byte[] magic = new byte[4];
        in.readFully(magic);
        if (magic[0] != 'F' || magic[1] != 'M' || magic[2] != 'S' || magic[3] != 'H') {
            throw new IOException("Not an FMSH file");
        }
        in.readInt(); // format version, not checked
        int partCount = in.readInt();
        Map<String, Part> parts = new HashMap<>();
        for (int p = 0; p < partCount; p++) {
            // All lengths and values are big-endian, as DataInputStream reads them.
            byte[] nameBytes = new byte[in.readShort()];
            in.readFully(nameBytes);
            // Eight floats per vertex: position, normal, then u and v at offsets 6 and 7.
            float[] vertices = new float[in.readInt() * 8];
            for (int i = 0; i < vertices.length; i++) vertices[i] = in.readFloat();
            // This is a flat triangle list, and pairTriangles drops any trailing one or two
            // indices.
            int[] indices = new int[in.readInt()];
            for (int i = 0; i < indices.length; i++) indices[i] = in.readInt();
            int[] quads = pairTriangles(indices);
            int[] glowQuads = glow == null ? new int[0] : glow.select(vertices, quads);
            // A repeated part name replaces the earlier part.
            parts.put(new String(nameBytes, StandardCharsets.UTF_8),
                    new Part(vertices, quads, glowQuads));
        }
        return new Mesh(parts);
    }

    /**
     * Re-pairs a triangle list into quads: triangles that share an edge with
     * opposite windings are merged into one quad. Triangles without a partner
     * become degenerate quads with the last corner repeated.
     */
    static int[] pairTriangles(int[] idx) {
        int tris = idx.length / 3;
        // Keyed by directed edge, so the partner triangle's half-edge is a
        // single reversed lookup away.
        Map<Long, Integer> edges = new HashMap<>(tris * 4);
        // putIfAbsent keeps the first triangle for a directed edge, so a later triangle repeating
        // that edge is never found through it.
        for (int t = 0; t < tris; t++)
            for (int k = 0; k < 3; k++)
                edges.putIfAbsent(edge(idx[t * 3 + k], idx[t * 3 + (k + 1) % 3]), t);
        boolean[] used = new boolean[tris];
        // The worst case is every triangle unpaired at four indices each, and the surplus is
        // trimmed at the end.
        int[] out = new int[tris * 4];
        int n = 0;
        for (int t = 0; t < tris; t++) {
            if (used[t]) continue;
            // Marked before searching, so a triangle holding both u-v and v-u never pairs with
            // itself.
            used[t] = true;
            boolean paired = false;
            for (int k = 0; k < 3 && !paired; k++) {
                int u = idx[t * 3 + k];
                int v = idx[t * 3 + (k + 1) % 3];
                int w = idx[t * 3 + (k + 2) % 3];
                // The reversed edge belongs to a neighbour wound the same way round the shared
                // edge.
                Integer s = edges.get(edge(v, u));
                if (s == null || used[s]) continue;
                int x = -1;
                for (int j = 0; j < 3; j++) {
                    int a = idx[s * 3 + j];
                    if (a != u && a != v) x = a;
                }
                // A partner with no corner off the shared edge is degenerate and is not merged.
                if (x < 0) continue;
                // Triangle 0,1,2 with partner 1,0,3 gives quad 1,2,0,3, which keeps both windings.
                used[s] = true;
                // v, w, u from this triangle, then x from the partner across edge u-v.
                out[n++] = v;
                out[n++] = w;
                out[n++] = u;
                out[n++] = x;
                paired = true;
            }
            if (!paired) {
                // The corners stay as stored with the third repeated, so 4,5,6 becomes 4,5,6,6.
                out[n++] = idx[t * 3];
                out[n++] = idx[t * 3 + 1];
                out[n++] = idx[t * 3 + 2];
                out[n++] = idx[t * 3 + 2];
            }
        }
        return Arrays.copyOf(out, n);
    }

    private static long edge(int a, int b) {
        // The mask keeps a negative b from sign-extending over a; edge(1, 2) is
        // 0x0000000100000002.
        return ((long) a << 32) | (b & 0xFFFFFFFFL);
    }

    /**
     * Decides, once per quad, whether a face glows: the quad's UVs bound a
     * rectangle in the mask, and the face glows if any texel in it has an
     * alpha above 16. Counts come from a summed-area table of lit texels.
     */
    @Environment(EnvType.CLIENT)
    private record GlowMask(int w, int h, int[] sat) {

        /**
         * Returns null when the texture is missing or fails to read, and null means no glow quads.
         */
        static GlowMask load(class_3300 manager, class_2960 id) {
            Optional<class_3298> res = manager.method_14486(id);
            if (res.isEmpty()) return null;
            try (InputStream in = res.get().method_14482(); class_1011 img = class_1011.method_4309(in)) {
                int w = img.method_4307(), h = img.method_4323();
                // The extra zero row and column let rectangles touching x = 0 or y = 0 use the
                // same formula.
                int[] sat = new int[(w + 1) * (h + 1)];
                for (int y = 0; y < h; y++)
                    for (int x = 0; x < w; x++) {
                        // The bottom-right texel never counts as lit.
                        boolean lit = (img.method_4315(x, y) >>> 24) > 16
                                && (x != w - 1 || y != h - 1);
                        // Each cell counts lit texels up to x and y: this texel plus the cells
                        // above and to the left, minus their overlap counted twice.
                        sat[(y + 1) * (w + 1) + (x + 1)] = (lit ? 1 : 0)
                                + sat[y * (w + 1) + (x + 1)] + sat[(y + 1) * (w + 1) + x]
                                - sat[y * (w + 1) + x];
                    }
                return new GlowMask(w, h, sat);
            } catch (IOException e) {
                return null;
            }
        }

        /**
         * Counts the half-open rectangle [x0, x1) × [y0, y1), clipped to the image; an empty
         * rectangle gives 0.
         */
        int count(int x0, int y0, int x1, int y1) {
            x0 = Math.max(0, x0);
            y0 = Math.max(0, y0);
            x1 = Math.min(w, x1);
            y1 = Math.min(h, y1);
            if (x1 <= x0 || y1 <= y0) return 0;
            int W = w + 1;
            return sat[y1 * W + x1] - sat[y0 * W + x1] - sat[y1 * W + x0] + sat[y0 * W + x0];
        }

        /** The quads whose UV bounds cover any lit texel, in draw order. */
        int[] select(float[] v, int[] quads) {
            int[] out = new int[quads.length];
            int n = 0;
            for (int q = 0; q < quads.length; q += 4) {
                // Starting at 1 and 0 keeps u0 and v0 at most 1 and u1 and v1 at least 0, even for
                // UVs outside that range.
                float u0 = 1, v0 = 1, u1 = 0, v1 = 0;
                for (int k = 0; k < 4; k++) {
                    int o = quads[q + k] * 8;
                    u0 = Math.min(u0, v[o + 6]);
                    u1 = Math.max(u1, v[o + 6]);
                    v0 = Math.min(v0, v[o + 7]);
                    v1 = Math.max(v1, v[o + 7]);
                }
                // Floor and ceil include partly covered texels: with w = 64 and u from 0.25 to
                // 0.3, x0 = 16 and x1 = 20, covering texels 16 to 19.
                int x0 = (int) Math.floor(u0 * w), y0 = (int) Math.floor(v0 * h);
                int x1 = (int) Math.ceil(u1 * w), y1 = (int) Math.ceil(v1 * h);
                if (count(x0, y0, x1, y1) > 0) {
                    // The quad's four indices are copied unchanged, so glow quads keep the order
                    // of quads.
                    System.arraycopy(quads, q, out, n, 4);
                    n += 4;
                }
            }
            return Arrays.copyOf(out, n);
        }
    }

}
