package com.ixvevan.horror.client.render;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import javax.imageio.ImageIO;
import net.minecraft.class_2960;
import net.minecraft.class_3298;
import net.minecraft.class_3300;

/** Client resources made in a test: temporary files served as a resource manager. */
final class TestAssets implements class_3300 {
    static final int[] QUAD = {0, 1, 2, 0, 2, 3};
    private final Map<class_2960, class_3298> files = new LinkedHashMap<>();

    TestAssets put(String id, byte[] bytes) throws IOException {
        files.put(new class_2960(id), new class_3298(Files.write(Files.createTempFile("asset", ""), bytes).toUri().toURL()));
        return this;
    }

    /** A PNG of ARGB texels, row by row. */
    TestAssets png(String id, int w, int... argb) throws IOException {
        BufferedImage image = new BufferedImage(w, argb.length / w, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, w, argb.length / w, argb, 0, w);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return put(id, out.toByteArray());
    }

    /** An FMSH file of parts given as name, vertices (x y z nx ny nz u v) and triangle indices in turn. */
    static byte[] fmesh(Object... parts) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeBytes("FMSH");
        out.writeInt(1);
        out.writeInt(parts.length / 3);
        for (int p = 0; p < parts.length; p += 3) {
            out.writeShort(((String) parts[p]).length());
            out.writeBytes((String) parts[p]);
            float[] v = (float[]) parts[p + 1];
            out.writeInt(v.length / 8);
            for (float f : v) out.writeFloat(f);
            int[] idx = (int[]) parts[p + 2];
            out.writeInt(idx.length);
            for (int i : idx) out.writeInt(i);
        }
        return bytes.toByteArray();
    }

    /** One quad's four corners (drawn with QUAD) from corner 0 to corner 2, with uvs from (u0, v0) to (u1, v1). */
    static float[] quad(float x0, float y0, float z0, float x1, float y1, float z1, float u0, float v0, float u1, float v1) {
        return new float[] {x0, y0, z0, 0, 0, 1, u0, v0, x1, y0, z0, 0, 0, 1, u1, v0,
            x1, y1, z1, 0, 0, 1, u1, v1, x0, y1, z1, 0, 0, 1, u0, v1};
    }

    @Override
    public Optional<class_3298> method_14486(class_2960 id) {
        return Optional.ofNullable(files.get(id));
    }

    @Override
    public Map<class_2960, class_3298> method_14488(String start, Predicate<class_2960> filter) {
        Map<class_2960, class_3298> found = new LinkedHashMap<>(files);
        found.keySet().removeIf(id -> !id.method_12832().startsWith(start + "/") || !filter.test(id));
        return found;
    }
}
