/*
 * Checks the map block model end to end. fmap writes a small gzipped map file, and bake loads a
 * private copy of MapModel whose resource lookup returns that file, then bakes it with stub
 * sprites. emit records every quad the baked model sends to a proxy emitter for a given position
 * and CLOSED state. The single test compares quad counts for open, closed and off-cell positions,
 * then checks the recorded colours, materials, sprites and uvs.
 */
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
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;
import net.fabricmc.fabric.api.renderer.v1.material.BlendMode;
import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.api.renderer.v1.model.FabricBakedModel;
import net.minecraft.class_1058;
import net.minecraft.class_1100;
import net.minecraft.class_2338;
import net.minecraft.class_3665;
import net.minecraft.class_7775;
import org.junit.jupiter.api.Test;

class MapModelTest {
    /** A map file: texture 0 plain, 1 emissive; one cell at (3, 1, 4) with a quad of each material given (-1: degenerate). */
    private static byte[] fmap(int... mats) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(bytes))) {
            out.writeInt(1);
            out.writeInt(0);
            // Two textures follow, each a length-prefixed name and a flag byte; only the lamp gets
            // 2, and the test expects that texture to come back emissive.
            out.writeInt(2);
            for (String tex : new String[] {"fnaf:block/map/wall", "fnaf:block/map/lamp"}) {
                out.writeShort(tex.length());
                out.writeBytes(tex);
                out.writeByte(tex.endsWith("lamp") ? 2 : 0);
            }
            out.writeInt(1);
            for (int v : new int[] {3, 1, 4}) out.writeShort(v);
            out.writeInt(mats.length);
            for (int m : mats) {
                // A negative material is written as texture 0 with all four corners at the origin,
                // which gives the degenerate quad the model has to leave out.
                out.writeShort(Math.max(m, 0));
                for (int k = 0; k < 4; k++) {
                    // Corners 1 and 2 get x 2048 and u 65535, and corners 2 and 3 get y 2048 and v
                    // 32768; every corner carries the colour bytes 80 40 20 that the test reads
                    // back as 0xFF804020.
                    int x = m >= 0 && (k == 1 || k == 2) ? 2048 : 0, y = m >= 0 && k >= 2 ? 2048 : 0;
                    for (int v : new int[] {x, y, 1024, x > 0 ? 65535 : 0, y > 0 ? 32768 : 0}) out.writeShort(v);
                    out.write(new byte[] {(byte) 0x80, 0x40, 0x20});
                }
            }
        }
        return bytes.toByteArray();
    }

    /** The mod's MapModel loaded afresh, its map file being the given one, then baked. */
    private static FabricBakedModel bake(byte[] map) throws Exception {
        URL file = Files.write(Files.createTempFile("map", ".fmap"), map).toUri().toURL();
        String name = MapModel.class.getName();
        ClassLoader parent = MapModelTest.class.getClassLoader();
        // Classes whose names start with MapModel's name, nested classes included, are defined
        // again from the parent's class bytes, so each bake gets its own copy of the class and its
        // static fields; every other class is delegated to the parent.
        ClassLoader loader = new ClassLoader(parent) {
            @Override
            protected synchronized Class<?> loadClass(String n, boolean resolve) throws ClassNotFoundException {
                if (!n.startsWith(name)) return super.loadClass(n, resolve);
                Class<?> c = findLoadedClass(n);
                if (c != null) return c;
                try (InputStream in = parent.getResourceAsStream(n.replace('.', '/') + ".class")) {
                    byte[] b = in.readAllBytes();
                    return defineClass(n, b, 0, b.length);
                } catch (IOException e) {
                    throw new ClassNotFoundException(n, e);
                }
            }

            @Override
            public URL getResource(String n) {
                // Only the map path is redirected to the temporary file; any other resource goes
                // to the parent lookup.
                return n.equals("assets/fnaf/map/fnaf1.fmap") ? file : super.getResource(n);
            }
        };
        class_1100 unbaked = (class_1100) loader.loadClass(name).getConstructor().newInstance();
        // Each stub sprite is built from the requested texture id, so the sprite a quad carries
        // names its texture directly.
        return (FabricBakedModel) unbaked.method_4753(new class_7775() {},
                s -> new class_1058(s.getTextureId(), 0, 0, 1, 1), new class_3665() {}, MapModel.ID);
    }

    /** Each quad emitted at pos: {colours, material, sprite, uvs}. */
    private static List<Object[]> emit(FabricBakedModel model, class_2338 pos, boolean closed) {
        List<Object[]> quads = new ArrayList<>();
        Object[] quad = new Object[4];
        float[] uv = new float[8];
        // The proxy keeps the latest colour arguments, material and sprite in quad, and writes
        // uv(index, u, v) into slots index*2 and index*2+1. emit snapshots all of these, cloning
        // uv. Returning self keeps chained emitter calls working.
        QuadEmitter emitter = (QuadEmitter) Proxy.newProxyInstance(QuadEmitter.class.getClassLoader(), new Class<?>[] {QuadEmitter.class},
                (self, method, args) -> {
                    switch (method.getName()) {
                        case "color" -> quad[0] = args;
                        case "material" -> quad[1] = args[0];
                        case "spriteBake" -> quad[2] = args[0];
                        case "uv" -> System.arraycopy(new float[] {(float) args[1], (float) args[2]}, 0, uv, (int) args[0] * 2, 2);
                        case "emit" -> quads.add(new Object[] {quad[0], quad[1], quad[2], uv.clone()});
                        default -> { }
                    }
                    return self;
                });
        // World view and random are passed as null, and the CLOSED property is the only thing
        // varied between calls.
        model.emitBlockQuads(null, ModBlocks.MAP_BLOCK.method_9564().method_11657(MapBlock.CLOSED, closed), pos, null, () -> emitter);
        return quads;
    }

    @Test
    void doorQuadsShowOnlyWhileClosedAndEmissiveQuadsAreFullBrightAndWhite() throws Exception {
        // Plain; emissive with the door bit; degenerate; emissive.
        FabricBakedModel model = bake(fmap(0, 1 | 1 << 14, -1, 1));
        class_2338 cell = new class_2338(3, 65, 4);
        // While open, the door-bit quad and the degenerate quad are dropped, leaving the plain
        // quad and the last emissive one; at the position one block up nothing is emitted.
        assertEquals(2, emit(model, cell, false).size());
        assertEquals(0, emit(model, cell.method_10084(), true).size());
        List<Object[]> quads = emit(model, cell, true);
        assertEquals(3, quads.size());

        assertArrayEquals(new Object[] {0xFF804020, 0xFF804020, 0xFF804020, 0xFF804020}, (Object[]) quads.get(0)[0]);
        assertFalse(((RenderMaterial) quads.get(0)[1]).emissive());
        assertEquals("fnaf:block/map/wall", ((class_1058) quads.get(0)[2]).id.toString());
        // The door bit is masked off: the door quad is texture 1, emissive and white like the other.
        for (Object[] q : quads.subList(1, 3)) {
            assertArrayEquals(new Object[] {-1, -1, -1, -1}, (Object[]) q[0]);
            RenderMaterial m = (RenderMaterial) q[1];
            assertTrue(m.emissive());
            assertEquals(BlendMode.CUTOUT_MIPPED, m.blendMode());
            assertEquals("fnaf:block/map/lamp", ((class_1058) q[2]).id.toString());
        }
        // Worked example for the last quad: u 65535 reads back as 1 and v 32768 as 32768/65535,
        // about 0.5. Read as signed shorts both would be negative, so these values show the fields
        // are unsigned.
        assertArrayEquals(new float[] {0, 0, 1, 0, 1, 32768 / 65535f, 0, 32768 / 65535f}, (float[]) quads.get(2)[3], 1e-6f); // unsigned
    }
}
