/*
 * Loads door geometry from a gzip resource once and draws every door each frame after entities,
 * swinging it about its hinge. init registers render with the world render event, and render calls
 * load lazily. For each door near the camera, render reads the block state at the door's first
 * cell, eases the stored angle toward its open or closed target and emits the triangles into one
 * buffer. Door angles and lastNanos are static state carried across frames. Textures come from
 * MapModel's palette through spriteId.
 */
package com.ixvevan.horror.client.render;

import com.ixvevan.horror.FnafHorror;
import com.ixvevan.horror.block.MapBlock;
import com.ixvevan.horror.pizzeria.PizzeriaManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1058;
import net.minecraft.class_1059;
import net.minecraft.class_1723;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4608;
import net.minecraft.class_638;
import net.minecraft.class_761;
import net.minecraft.class_7833;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Renders map-data doors at their real pivot/swing, reusing MapModel's palette and tint. */
@Environment(EnvType.CLIENT)
public final class DoorRenderer {
    private DoorRenderer() {}

    @Environment(EnvType.CLIENT)
    private static final class Door {
        /**
         * Block positions of the door, stored as offsets from PizzeriaManager.ORIGIN; only the
         * first one is read to decide open or closed.
         */
        class_2338[] cells;
        /**
         * Hinge position relative to ORIGIN; vertices are shifted by it before rotation so that
         * the door turns about the hinge.
         */
        float hingeX;
        float hingeZ;
        /**
         * Angle in degrees used while the door's state is not CLOSED.
         */
        float openAngle;
        /**
         * Palette index per triangle, resolved through MapModel.spriteId.
         */
        short[] mats;
        float[] verts; // 8 per vertex: x, y, z, u, v, r, g, b
        // Current swing angle, eased toward the CLOSED block state.
        float angle = Float.NaN;
    }

    private static List<Door> doors;
    /**
     * System.nanoTime of the previous render; 0 means there was no previous frame, which gives a
     * zero time step.
     */
    private static long lastNanos;

    public static void init() {
        WorldRenderEvents.AFTER_ENTITIES.register(DoorRenderer::render);
    }

    /**
     * Reads the resource once; the synchronized null check means concurrent callers share one
     * load. After two skipped ints come the door count, then per door a short cell count, short
     * x,y,z per cell, hinge x, hinge z, open angle, a triangle count and, per triangle, a short
     * material and 24 floats (3 vertices × 8). A missing resource gives an empty list, and on a
     * read error the doors fully read before it are kept.
     */
    private static synchronized void load() {
        if (doors != null) return;
        List<Door> list = new ArrayList<>();
        try (InputStream raw = DoorRenderer.class.getResourceAsStream("/assets/fnaf/map/fnaf1_doors.bin");
             DataInputStream in = raw == null ? null : new DataInputStream(new GZIPInputStream(raw, 65536))) {
            if (raw != null) {
                in.readInt(); in.readInt();
                int doorCount = in.readInt();
                class_2338 origin = PizzeriaManager.ORIGIN;
                for (int d = 0; d < doorCount; d++) {
                    Door door = new Door();
                    door.cells = new class_2338[in.readShort()];
                    for (int i = 0; i < door.cells.length; i++)
                        door.cells[i] = origin.method_10069(in.readShort(), in.readShort(), in.readShort());
                    door.hingeX = in.readFloat();
                    door.hingeZ = in.readFloat();
                    door.openAngle = in.readFloat();
                    int tris = in.readInt();
                    door.mats = new short[tris];
                    door.verts = new float[tris * 24];
                    for (int t = 0; t < tris; t++) {
                        door.mats[t] = in.readShort();
                        for (int k = 0; k < 24; k++) door.verts[t * 24 + k] = in.readFloat();
                    }
                    list.add(door);
                }
            }
        } catch (IOException e) {
            FnafHorror.LOGGER.error("Failed to read map doors", e);
        }
        doors = list;
    }

    @SuppressWarnings("deprecation")
    private static void render(WorldRenderContext ctx) {
        class_638 world = ctx.world();
        // Only the pizzeria world gets map doors, and without a consumer provider there is nowhere
        // to draw.
        if (world == null || world.method_27983() != PizzeriaManager.WORLD || ctx.consumers() == null) return;
        load();
        long now = System.nanoTime();
        // Seconds since the last frame, capped at 0.1 so that a stall can't jump a door: 33 ms
        // gives 0.033. The first frame uses 0.
        float dt = lastNanos == 0L ? 0f : Math.min(0.1f, (now - lastNanos) / 1e9f);
        lastNanos = now;
        class_243 cam = ctx.camera().method_19326();
        class_4587 matrices = ctx.matrixStack();
        class_2338 origin = PizzeriaManager.ORIGIN;
        class_1059 atlas = class_310.method_1551().method_1554()
                .method_24153(class_1723.field_21668);
        class_4588 consumer = ctx.consumers().getBuffer(class_1921.method_23578(class_1059.field_5275));
        Vector3f normal = new Vector3f();
        Vector3f pos = new Vector3f();
        // Per-frame cache of sprites for palette indices below 64; higher indices are looked up
        // again for each triangle.
        class_1058[] sprites = new class_1058[64];
        for (Door door : doors) {
            class_2680 state = world.method_8320(door.cells[0]);
            // The door is skipped when its first cell is not a MapBlock, and its angle is left
            // unchanged.
            if (!(state.method_26204() instanceof MapBlock)) continue;
            double hx = origin.method_10263() + door.hingeX, hz = origin.method_10260() + door.hingeZ;
            // Passing the camera's own y makes this a horizontal distance test against the hinge.
            if (cam.method_1028(hx, cam.field_1351, hz) > 4096) continue;
            // Ease toward the CLOSED state at 150 deg/s.
            float target = state.method_11654(MapBlock.CLOSED) ? 0f : door.openAngle;
            // A NaN angle marks a door not yet drawn, so it starts at its target instead of
            // swinging into place.
            if (Float.isNaN(door.angle)) door.angle = target;
            float step = 150f * dt;
            // Moves by at most step toward the target: at dt 0.05 the step is 7.5°, so a 90° door
            // closes over 12 such frames.
            door.angle += Math.max(-step, Math.min(step, target - door.angle));
            // Light is sampled once for the whole door, at the hinge column two blocks above the
            // origin height.
            int light = class_761.method_23794(world,
                    class_2338.method_49637(hx, origin.method_10264() + 2, hz));
            matrices.method_22903();
            // Translates to the hinge relative to the camera, then rotates by the current angle
            // about the class_7833.field_40716 axis; together with subtracting the hinge from each
            // vertex, this turns the door about its hinge.
            matrices.method_22904(hx - cam.field_1352, origin.method_10264() - cam.field_1351, hz - cam.field_1350);
            matrices.method_22907(class_7833.field_40716.rotationDegrees(door.angle));
            Matrix4f pose = matrices.method_23760().method_23761();
            Matrix3f normalMat = matrices.method_23760().method_23762();
            float[] verts = door.verts;
            for (int t = 0; t < door.mats.length; t++) {
                int mat = door.mats[t];
                class_1058 sprite = mat < sprites.length ? sprites[mat] : null;
                if (sprite == null) {
                    sprite = atlas.method_4608(new class_2960(MapModel.spriteId(mat)));
                    if (mat < sprites.length) sprites[mat] = sprite;
                }
                int base = t * 24;
                // Face normal from the triangle.
                float ax = verts[base + 8] - verts[base], ay = verts[base + 9] - verts[base + 1],
                        az = verts[base + 10] - verts[base + 2];
                float bx = verts[base + 16] - verts[base], by = verts[base + 17] - verts[base + 1],
                        bz = verts[base + 18] - verts[base + 2];
                // Cross product of the edges from vertex 0 to vertices 1 and 2; zero-area
                // triangles are skipped.
                normal.set(ay * bz - az * by, az * bx - ax * bz, ax * by - ay * bx);
                if (normal.lengthSquared() < 1e-12f) continue;
                normal.normalize();
                normalMat.transform(normal);
                // Each triangle goes out as four vertices in the order 0,1,2,2, with the last one
                // repeated.
                for (int k = 0; k < 4; k++) {
                    int idx = base + Math.min(k, 2) * 8; // the final quad vertex dupes a triangle vertex
                    float x = verts[idx] - door.hingeX, y = verts[idx + 1],
                            z = verts[idx + 2] - door.hingeZ;
                    pose.transformPosition(x, y, z, pos);
                    // The vertex tint is scaled to 89% and clamped at 1, so 1.0 becomes 0.89 and
                    // 1.2 becomes 1.0.
                    float r = Math.min(1f, verts[idx + 5] * 0.89f);
                    float g = Math.min(1f, verts[idx + 6] * 0.89f);
                    float b = Math.min(1f, verts[idx + 7] * 0.89f);
                    // Stored UVs are multiplied by 16 before being passed to the sprite's
                    // coordinate methods.
                    consumer.method_23919(pos.x, pos.y, pos.z, r, g, b, 1f,
                            sprite.method_4580(verts[idx + 3] * 16f), sprite.method_4570(verts[idx + 4] * 16f),
                            class_4608.field_21444, light, normal.x, normal.y, normal.z);
                }
            }
            // Popped for each door so that every door's transform starts from the caller's matrix.
            matrices.method_22909();
        }
    }
}
