package com.ixvevan.horror.client.render;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvevan.horror.block.MapBlock;
import com.ixvevan.horror.registry.ModBlocks;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;
import net.fabricmc.fabric.api.renderer.v1.material.BlendMode;
import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.api.renderer.v1.model.FabricBakedModel;
import net.fabricmc.fabric.api.util.TriState;
import net.minecraft.class_1058;
import net.minecraft.class_1100;
import net.minecraft.class_1723;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3665;
import net.minecraft.class_7775;
import org.junit.jupiter.api.Test;

class MapModelTest {
    private record Quad(RenderMaterial material, int[] colors, float[] uv, class_1058 sprite) {}

    /** Keeps each emitted quad's material, colours and uvs. */
    private static final class Emitter implements QuadEmitter {
        final List<Quad> quads = new ArrayList<>();
        final float[] uv = new float[8];
        int[] colors = new int[4];
        RenderMaterial material;
        class_1058 sprite;

        public QuadEmitter pos(int i, float x, float y, float z) { return this; }
        public QuadEmitter uv(int i, float u, float v) { uv[i * 2] = u; uv[i * 2 + 1] = v; return this; }
        public QuadEmitter normal(int i, float x, float y, float z) { return this; }
        public QuadEmitter spriteBake(class_1058 s, int flags) { sprite = s; return this; }
        public QuadEmitter color(int c0, int c1, int c2, int c3) { colors = new int[] {c0, c1, c2, c3}; return this; }
        public QuadEmitter nominalFace(class_2350 face) { return this; }
        public QuadEmitter cullFace(class_2350 face) { return this; }
        public QuadEmitter material(RenderMaterial m) { material = m; return this; }
        public QuadEmitter emit() { quads.add(new Quad(material, colors, uv.clone(), sprite)); return this; }
    }

    /** A map file: texture 0 plain, texture 1 emissive; one cell at (3, 1, 4) with quads of the given materials (-1: degenerate). */
    private static byte[] fmap(int... mats) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(bytes))) {
            out.writeInt(1);
            out.writeInt(0);
            out.writeInt(2);
            for (String tex : new String[] {"fnaf:block/map/wall", "fnaf:block/map/lamp"}) {
                out.writeShort(tex.length());
                out.writeBytes(tex);
                out.writeByte(tex.endsWith("lamp") ? 2 : 0);
            }
            out.writeInt(1);
            out.writeShort(3);
            out.writeShort(1);
            out.writeShort(4);
            out.writeInt(mats.length);
            int[][] corners = {{0, 0}, {2048, 0}, {2048, 2048}, {0, 2048}};
            for (int m : mats) {
                out.writeShort(m < 0 ? 0 : m);
                for (int[] c : corners) {
                    for (int p : new int[] {m < 0 ? 0 : c[0], m < 0 ? 0 : c[1], 1024, c[0] == 0 ? 0 : 65535, c[1] == 0 ? 0 : 32768}) out.writeShort(p);
                    out.write(new byte[] {(byte) 0x80, 0x40, 0x20});
                }
            }
        }
        return bytes.toByteArray();
    }

    /** The mod's MapModel, loaded afresh by a loader that serves the given map file in place of the shipped one. */
    private static FabricBakedModel bake(byte[] map) throws Exception {
        Path file = Files.write(Files.createTempFile("map", ".fmap"), map);
        String name = MapModel.class.getName();
        ClassLoader parent = MapModelTest.class.getClassLoader();
        ClassLoader loader = new ClassLoader(parent) {
            @Override
            protected Class<?> loadClass(String n, boolean resolve) throws ClassNotFoundException {
                if (!n.startsWith(name)) return super.loadClass(n, resolve);
                synchronized (getClassLoadingLock(n)) {
                    Class<?> c = findLoadedClass(n);
                    if (c != null) return c;
                    try (InputStream in = parent.getResourceAsStream(n.replace('.', '/') + ".class")) {
                        byte[] b = in.readAllBytes();
                        return defineClass(n, b, 0, b.length);
                    } catch (IOException e) {
                        throw new ClassNotFoundException(n, e);
                    }
                }
            }

            @Override
            public URL getResource(String n) {
                try {
                    return n.equals("assets/fnaf/map/fnaf1.fmap") ? file.toUri().toURL() : super.getResource(n);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
        class_1100 unbaked = (class_1100) loader.loadClass(name).getConstructor().newInstance();
        return (FabricBakedModel) unbaked.method_4753(new class_7775() {}, sprite -> {
            assertEquals(class_1723.field_21668, sprite.getAtlasId());
            boolean lamp = sprite.getTextureId().method_12832().endsWith("lamp");
            return new class_1058(sprite.getTextureId(), lamp ? 0.5f : 0, 0, lamp ? 1 : 0.5f, 0.5f);
        }, new class_3665() {}, MapModel.ID);
    }

    private static List<Quad> emit(FabricBakedModel model, class_2338 pos, boolean closed) {
        Emitter emitter = new Emitter();
        class_2680 state = ModBlocks.MAP_BLOCK.method_9564().method_11657(MapBlock.CLOSED, closed);
        model.emitBlockQuads(null, state, pos, null, () -> emitter);
        return emitter.quads;
    }

    @Test
    void doorQuadsShowOnlyWhileClosedAndEmissiveQuadsAreFullBrightAndWhite() throws Exception {
        // Plain, emissive door quad, degenerate, emissive.
        FabricBakedModel model = bake(fmap(0, 1 | 1 << 14, -1, 1));
        class_2338 cell = new class_2338(3, 65, 4);
        assertEquals(2, emit(model, cell, false).size());
        List<Quad> closed = emit(model, cell, true);
        assertEquals(3, closed.size());
        assertEquals(0, emit(model, new class_2338(3, 66, 4), true).size());

        Quad plain = closed.get(0), door = closed.get(1), lamp = closed.get(2);
        assertArrayEquals(new int[] {0xFF804020, 0xFF804020, 0xFF804020, 0xFF804020}, plain.colors());
        assertFalse(plain.material().emissive());
        assertEquals(BlendMode.CUTOUT_MIPPED, plain.material().blendMode());
        assertEquals("fnaf:block/map/wall", plain.sprite().id.toString());
        // The door bit is masked off: the door quad uses texture 1, emissive and white like the other lamp quad.
        for (Quad q : List.of(door, lamp)) {
            assertEquals("fnaf:block/map/lamp", q.sprite().id.toString());
            assertArrayEquals(new int[] {-1, -1, -1, -1}, q.colors());
            assertTrue(q.material().emissive() && q.material().disableDiffuse());
            assertEquals(TriState.FALSE, q.material().ambientOcclusion());
            assertEquals(BlendMode.CUTOUT_MIPPED, q.material().blendMode());
        }
        // uvs are unsigned shorts, 65535 being the far edge of the sprite.
        assertArrayEquals(new float[] {0, 0, 1, 0, 1, 32768 / 65535f, 0, 32768 / 65535f}, lamp.uv(), 1e-6f);
    }
}
