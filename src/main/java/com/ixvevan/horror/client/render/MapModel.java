/*
 * Supplies one baked block model for all map blocks and draws per-cell geometry loaded from a gzip
 * resource. load reads a palette of sprite ids with flag bytes, then a table of cells keyed by
 * their offset from PizzeriaManager.ORIGIN. Baking (method_4753) forces the load and resolves each
 * palette entry to a sprite and a Fabric render material. emitBlockQuads then finds the block's
 * cell and emits its quads, so it depends on a bake having run. spriteId exposes the same palette
 * to DoorRenderer, while the vanilla quad list and item quads stay empty.
 */
package com.ixvevan.horror.client.render;

import com.ixvevan.horror.FnafHorror;
import com.ixvevan.horror.block.MapBlock;
import com.ixvevan.horror.pizzeria.PizzeriaManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.zip.GZIPInputStream;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.renderer.v1.Renderer;
import net.fabricmc.fabric.api.renderer.v1.RendererAccess;
import net.fabricmc.fabric.api.renderer.v1.material.BlendMode;
import net.fabricmc.fabric.api.renderer.v1.material.MaterialFinder;
import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;
import net.fabricmc.fabric.api.renderer.v1.mesh.MutableQuadView;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.api.renderer.v1.model.FabricBakedModel;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.fabricmc.fabric.api.util.TriState;
import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_1100;
import net.minecraft.class_1723;
import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3665;
import net.minecraft.class_4730;
import net.minecraft.class_5819;
import net.minecraft.class_777;
import net.minecraft.class_7775;
import net.minecraft.class_806;
import net.minecraft.class_809;

import org.jetbrains.annotations.Nullable;

/**
 * Baked model shared by every map_block, emitting quads from a per-cell table read from
 * fnaf1.fmap. Cells without an entry in the table emit nothing.
 */
@Environment(EnvType.CLIENT)
public class MapModel implements class_1100, class_1087, FabricBakedModel {
    public static final class_2960 ID = FnafHorror.id("block/map_block");

    /**
     * Bit 14 of a quad's material marks door geometry, and the low bits hold the palette index, so
     * 16387 is a door quad using palette entry 3.
     */
    private static final int DOOR_BIT = 1 << 14;

    /**
     * mats holds one material per quad, verts 20 shorts per quad (4 corners × x,y,z,u,v) and
     * colors one ARGB int per corner.
     */
    @Environment(EnvType.CLIENT)
    private record Cell(short[] mats, short[] verts, int[] colors) {}

    /**
     * Palette indexed by material, replaced by load; in flags, the value 2 marks an emissive
     * entry.
     */
    private static String[] spriteIds = new String[0];
    private static int[] flags = new int[0];
    /**
     * Null until load runs; keys are packed offsets from ORIGIN.
     */
    private static Map<Long, Cell> cells;

    /**
     * Filled per palette index by method_4753; emitBlockQuads indexes these directly, so they must
     * cover every material in the cell table.
     */
    private class_1058[] sprites = new class_1058[0];
    private RenderMaterial[] materials = new RenderMaterial[0];

    /** Atlas sprite id for a palette index (used by the door renderer). */
    public static String spriteId(int material) {
        load();
        // Out-of-range indices, or any index when no palette was read, fall back to the palette
        // sprite id.
        return material >= 0 && material < spriteIds.length ? spriteIds[material] : "fnaf:block/map/palette";
    }

    /**
     * Runs once per process. After two skipped ints come a texture count and, per texture, a short
     * length, a UTF-8 id and a flag byte. Then come a cell count and, per cell, short x,y,z, a
     * quad count and, per quad, a short material plus 4 corners of 5 shorts and 3 colour bytes
     * each. On a missing resource or read error, cells keeps only the cells fully read, possibly
     * none, and the read is not retried.
     */
    private static synchronized void load() {
        if (cells != null) return;
        Map<Long, Cell> map = new HashMap<>();
        try (InputStream raw = MapModel.class.getResourceAsStream("/assets/fnaf/map/fnaf1.fmap");
             DataInputStream in = raw == null ? null : new DataInputStream(new GZIPInputStream(raw, 65536))) {
            if (raw != null) {
                in.readInt(); in.readInt();
                int nTex = in.readInt();
                spriteIds = new String[nTex];
                flags = new int[nTex];
                for (int i = 0; i < nTex; i++) {
                    byte[] bytes = new byte[in.readShort()];
                    in.readFully(bytes);
                    spriteIds[i] = new String(bytes, StandardCharsets.UTF_8);
                    flags[i] = in.readByte();
                }
                int cellCount = in.readInt();
                for (int cellIndex = 0; cellIndex < cellCount; cellIndex++) {
                    int x = in.readShort(), y = in.readShort(), z = in.readShort();
                    int quads = in.readInt();
                    short[] mats = new short[quads];
                    short[] verts = new short[quads * 20];
                    int[] colors = new int[quads * 4];
                    for (int t = 0; t < quads; t++) {
                        mats[t] = in.readShort();
                        for (int k = 0; k < 4; k++) {
                            int o = t * 20 + k * 5;
                            for (int j = 0; j < 5; j++) verts[o + j] = in.readShort();
                            // Colour bytes are packed as opaque ARGB: r=255, g=128, b=0 gives
                            // 0xFFFF8000.
                            colors[t * 4 + k] = 0xFF000000
                                    | (in.readUnsignedByte() << 16) | (in.readUnsignedByte() << 8) | in.readUnsignedByte();
                        }
                    }
                    // The offset is packed into one long, the same packing emitBlockQuads builds
                    // from the block position minus ORIGIN.
                    map.put(class_2338.method_10064(x, y, z), new Cell(mats, verts, colors));
                }
            }
        } catch (IOException e) {
            FnafHorror.LOGGER.error("Failed to read map geometry", e);
        }
        FnafHorror.LOGGER.info("Loaded map geometry for {} cells", map.size());
        cells = map;
    }

    @Override
    public Collection<class_2960> method_4755() {
        return Collections.emptyList();
    }

    @Override
    public void method_45785(Function<class_2960, class_1100> modelLoader) {
    }

    @Nullable
    @Override
    public class_1087 method_4753(class_7775 baker, Function<class_4730, class_1058> textureGetter,
                           class_3665 rotationContainer, class_2960 modelId) {
        // Baking forces load, so the palette is known before sprites are resolved.
        load();
        sprites = new class_1058[spriteIds.length];
        materials = new RenderMaterial[spriteIds.length];
        Renderer renderer = RendererAccess.INSTANCE.getRenderer();
        for (int i = 0; i < spriteIds.length; i++) {
            sprites[i] = textureGetter.apply(new class_4730(class_1723.field_21668, new class_2960(spriteIds[i])));
            // A flag value of 2 selects emissive; every material uses mipped cutout blending.
            boolean emissive = (flags[i] & 2) != 0;
            // Emissive materials render full-bright without diffuse shading or ambient occlusion.
            MaterialFinder finder = renderer.materialFinder().blendMode(BlendMode.CUTOUT_MIPPED);
            if (emissive) finder.emissive(true).disableDiffuse(true).ambientOcclusion(TriState.FALSE);
            materials[i] = finder.find();
        }
        // The same instance serves as both the unbaked and the baked model, so a re-bake replaces
        // sprites and materials in place.
        return this;
    }

    @Override
    public boolean isVanillaAdapter() {
        // Returning false makes the Fabric renderer call emitBlockQuads instead of reading the
        // empty vanilla quad list.
        return false;
    }

    @Override
    public void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos,
                               Supplier<class_5819> randomSupplier, RenderContext context) {
        class_2338 origin = PizzeriaManager.ORIGIN;
        // cells is null before any bake has loaded it, and the block then draws nothing.
        Cell cell = cells == null ? null : cells.get(class_2338.method_10064(pos.method_10263() - origin.method_10263(),
                pos.method_10264() - origin.method_10264(), pos.method_10260() - origin.method_10260()));
        if (cell == null) return;
        QuadEmitter emitter = context.getEmitter();
        short[] verts = cell.verts;
        // Door-flagged quads are only drawn while the door is closed.
        boolean doorClosed = state.method_28498(MapBlock.CLOSED) && state.method_11654(MapBlock.CLOSED);
        for (int t = 0; t < cell.mats.length; t++) {
            int m = cell.mats[t];
            if ((m & DOOR_BIT) != 0) {
                if (!doorClosed) continue;
                // The flag is stripped so that m can index sprites, flags and materials.
                m &= ~DOOR_BIT;
            }
            int b = t * 20;
            // Positions are fixed point at 2048 units per block, so a stored 1024 is 0.5 and 4096
            // is 2.0.
            float x0 = verts[b] / 2048f, y0 = verts[b + 1] / 2048f, z0 = verts[b + 2] / 2048f;
            float ax = verts[b + 5] / 2048f - x0, ay = verts[b + 6] / 2048f - y0, az = verts[b + 7] / 2048f - z0;
            float bx = verts[b + 10] / 2048f - x0, by = verts[b + 11] / 2048f - y0, bz = verts[b + 12] / 2048f - z0;
            // The face normal is the cross product of corner 1 − corner 0 and corner 2 − corner 0,
            // normalised below. It is used for all four corners and to pick the nominal face.
            float nx = ay * bz - az * by, ny = az * bx - ax * bz, nz = ax * by - ay * bx;
            float len = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
            if (len < 1e-9f) continue; // degenerate quad
            nx /= len; ny /= len; nz /= len;
            for (int k = 0; k < 4; k++) {
                int i = b + k * 5;
                emitter.pos(k, verts[i] / 2048f, verts[i + 1] / 2048f, verts[i + 2] / 2048f);
                // Masking with 0xFFFF reads the short as unsigned, so UVs span 0..1: a stored -1
                // is 65535 and maps to 1.0.
                emitter.uv(k, (verts[i + 3] & 0xFFFF) / 65535f, (verts[i + 4] & 0xFFFF) / 65535f);
                emitter.normal(k, nx, ny, nz);
            }
            // The UVs are in 0..1 of the sprite, and BAKE_NORMALIZED maps them into that sprite's
            // atlas region.
            emitter.spriteBake(sprites[m], MutableQuadView.BAKE_NORMALIZED);
            int[] colors = cell.colors;
            // Emissive quads get -1, which is 0xFFFFFFFF, white, at every corner, so the stored
            // per-corner tint is ignored.
            if ((flags[m] & 2) != 0) emitter.color(-1, -1, -1, -1);
            else emitter.color(colors[t * 4], colors[t * 4 + 1], colors[t * 4 + 2], colors[t * 4 + 3]);
            emitter.nominalFace(class_2350.method_10147(nx, ny, nz));
            // With no cull face, neighbouring blocks never hide these quads.
            emitter.cullFace(null);
            emitter.material(materials[m]);
            emitter.emit();
        }
    }

    @Override
    public void emitItemQuads(class_1799 stack, Supplier<class_5819> randomSupplier, RenderContext context) {
        // inventory icon: leave empty
    }

    @Override
    public List<class_777> method_4707(@Nullable class_2680 state, @Nullable class_2350 face, class_5819 random) {
        // This vanilla quad path goes unused because isVanillaAdapter returns false.
        return Collections.emptyList();
    }

    @Override
    public boolean method_4708() {
        return true;
    }

    @Override
    public boolean method_4712() {
        return false;
    }

    @Override
    public boolean method_24304() {
        return true;
    }

    @Override
    public boolean method_4713() {
        return false;
    }

    @Override
    public class_1058 method_4711() {
        // Null until a bake has resolved at least one sprite.
        return sprites.length > 0 ? sprites[0] : null;
    }

    @Override
    public class_809 method_4709() {
        return class_809.field_4301;
    }

    @Override
    public class_806 method_4710() {
        return class_806.field_4292;
    }
}
