/*
 * Registers renderers for the prop blocks and their items, and every one of them draws parts of
 * meshes loaded by MeshModels through the shared draw method. A placed prop is first centred and
 * turned by orient. Then the generator jitters while running, the fan spins its "spin" part about
 * a hub, and a head is scaled and placed using a fit cached in HEAD_FIT. Item renderers apply a
 * fixed offset instead of orient and reuse the same meshes, parts and textures. Each renderer
 * pushes a pose first and pops it last, so its transforms never reach later draws.
 */
package com.ixvevan.horror.client.render;

import com.ixvevan.horror.FnafHorror;
import com.ixvevan.horror.block.GeneratorBlock;
import com.ixvevan.horror.block.GeneratorBlockEntity;
import com.ixvevan.horror.block.PropBlockEntity;
import com.ixvevan.horror.block.SpareHeadBlock;
import com.ixvevan.horror.item.FlashlightItem;
import com.ixvevan.horror.registry.ModBlocks;
import com.ixvevan.horror.registry.ModItems;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.minecraft.class_1921;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5616;
import net.minecraft.class_7833;
import net.minecraft.class_827;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

/**
 * Renders the props (generator, desk fan, spare heads and the held
 * flashlight) from the same .fmesh geometry as the robots.
 */
@Environment(EnvType.CLIENT)
public final class PropRenderers {

    /**
     * These texture ids are shared by the block and item renderers, so a held prop and a placed
     * prop look alike.
     */
    private static final class_2960 GENERATOR_TEX =
            FnafHorror.id("textures/prop/generator.png");
    private static final class_2960 FAN_TEX =
            FnafHorror.id("textures/prop/desk_fan.png");
    private static final class_2960 FLASHLIGHT_TEX =
            FnafHorror.id("textures/prop/flashlight.png");

    /** Hub of the fan's spinning blades (mesh coordinates, centred on x,z). */
    private static final float FAN_HUB_Y = 0.34f, FAN_HUB_Z = 0.02f;

    /**
     * Each factory ignores its context and returns a new renderer that keeps no state.
     */
    public static void init() {
        class_5616.method_32144(ModBlocks.GENERATOR_ENTITY,
                ctx -> new GeneratorRenderer());
        class_5616.method_32144(ModBlocks.DESK_FAN_ENTITY,
                ctx -> new FanRenderer());
        class_5616.method_32144(ModBlocks.SPARE_HEAD_ENTITY,
                ctx -> new HeadRenderer());

        // Held props use the same meshes and textures as the placed ones.
        BuiltinItemRendererRegistry.INSTANCE.register(ModBlocks.SPARE_HEAD,
                (stack, mode, matrices, vcp, light, overlay) -> {
                    matrices.method_22903();
                    // drawHead puts the head's lowest point at y = 0, so the 0.1 lift lands that
                    // bottom 0.1 above the item frame's floor.
                    matrices.method_46416(0.5f, 0.1f, 0.5f);
                    // Held heads always pass kind 0, so every spare-head item shows the first id
                    // in SpareHeadBlock.IDS, whatever the stack.
                    drawHead(matrices, vcp, 0, light, overlay);
                    matrices.method_22909();
                });

        // The glow part draws full-bright while the flashlight is on, and
        // dimmed otherwise.
        BuiltinItemRendererRegistry.INSTANCE.register(ModItems.FLASHLIGHT,
                (stack, mode, matrices, vcp, light, overlay) -> {
                    matrices.method_22903();
                    matrices.method_46416(0.5f, 0.5f, 0.5f);
                    // The on state is read from the stack on every frame, so toggling shows up at
                    // once.
                    boolean on = FlashlightItem.isOn(stack);
                    class_4588 vc = vcp.getBuffer(class_1921.method_23578(FLASHLIGHT_TEX));
                    draw(matrices, vc, "flashlight", "main", light, overlay, 1f);
                    // Both parts write to one buffer. When the light is off, the glow part uses
                    // the world light and a 0.45 grey vertex colour instead of full-bright and 1.
                    draw(matrices, vc, "flashlight", "glow", on ? 15728880 : light,
                            overlay, on ? 1f : 0.45f);
                    matrices.method_22909();
                });

        BuiltinItemRendererRegistry.INSTANCE.register(ModBlocks.GENERATOR,
                (stack, mode, matrices, vcp, light, overlay) -> {
                    matrices.method_22903();
                    // Only the vertical offset differs between the item renderers; x and z stay at
                    // 0.5 to centre the mesh in the frame.
                    matrices.method_46416(0.5f, 0.15f, 0.5f);
                    draw(matrices, vcp.getBuffer(class_1921.method_23578(GENERATOR_TEX)),
                            "generator", "main", light, overlay, 1f);
                    matrices.method_22909();
                });
        BuiltinItemRendererRegistry.INSTANCE.register(ModBlocks.DESK_FAN,
                (stack, mode, matrices, vcp, light, overlay) -> {
                    matrices.method_22903();
                    matrices.method_46416(0.5f, 0.25f, 0.5f);
                    class_4588 vc = vcp.getBuffer(class_1921.method_23578(FAN_TEX));
                    draw(matrices, vc, "desk_fan", "main", light, overlay, 1f);
                    draw(matrices, vc, "desk_fan", "spin", light, overlay, 1f);
                    matrices.method_22909();
                });
    }

    /** Centres on the block, faces the block's horizontal rotation. */
    private static void orient(class_4587 matrices, class_2680 state) {
        // Translating before rotating makes the turn happen about the block's centre rather than
        // its corner; y stays 0, so the mesh sits on the floor.
        matrices.method_46416(0.5f, 0f, 0.5f);
        // The facing is only read when the state has that property, so other states are drawn
        // unturned.
        if (state.method_28498(class_2383.field_11177)) {
            class_2350 facing = state.method_11654(class_2383.field_11177);
            // The angle from method_10144 is negated, so a facing of 90 turns the mesh by -90
            // degrees.
            matrices.method_22907(class_7833.field_40716.rotationDegrees(-facing.method_10144()));
        }
    }

    private static float time(float tickDelta) {
        class_310 mc = class_310.method_1551();
        // World time is wrapped at 24000 and the partial tick added, so motion is smooth between
        // ticks; for example, time 48010 at tickDelta 0.5 gives 10.5. With no world loaded the
        // result is 0.
        return mc.field_1687 == null ? 0f : (mc.field_1687.method_8510() % 24000L) + tickDelta;
    }

    /**
     * Emits one named part of a mesh, with positions and normals transformed
     * by the current pose and the colour set to a uniform grey of {@code shade}.
     */
    static void draw(class_4587 matrices, class_4588 buffer, String mesh, String part,
            int light, int overlay, float shade) {
        // A missing mesh or part draws nothing, which covers draws before the first resource
        // reload.
        MeshModels.Mesh m = MeshModels.get(mesh);
        MeshModels.Part p = m == null ? null : m.parts().get(part);
        if (p == null) return;
        class_4587.class_4665 entry = matrices.method_23760();
        Matrix4f pose = entry.method_23761();
        Matrix3f normalMatrix = entry.method_23762();
        Vector4f pos = new Vector4f();
        Vector3f normal = new Vector3f();
        float[] v = p.vertices();
        // Each entry of quads is a vertex index with a stride of 8 floats: position at 0 to 2,
        // normal at 3 to 5, UV at 6 and 7. Entries come in fours, and a repeated corner yields a
        // degenerate quad.
        for (int q : p.quads()) {
            int o = q * 8;
            // A w of 1 lets the pose's translation apply to positions; normals go through the
            // normal matrix, which has no translation.
            pose.transform(pos.set(v[o], v[o + 1], v[o + 2], 1f));
            normalMatrix.transform(normal.set(v[o + 3], v[o + 4], v[o + 5]));
            buffer.method_23919(pos.x, pos.y, pos.z, shade, shade, shade, 1f,
                    v[o + 6], v[o + 7], overlay, light, normal.x, normal.y, normal.z);
        }
    }

    @Environment(EnvType.CLIENT)
    private static class GeneratorRenderer implements class_827<GeneratorBlockEntity> {
        @Override
        public void method_3569(GeneratorBlockEntity be, float tickDelta, class_4587 matrices,
                           class_4597 vcp, int light, int overlay) {
            matrices.method_22903();
            orient(matrices, be.method_11010());
            // The jitter only runs while the block state's RUNNING property is true; otherwise the
            // generator stays still.
            if (be.method_11010().method_11654(GeneratorBlock.RUNNING)) {
                float t = time(tickDelta);
                // Offsets stay within 0.005 blocks. The abs keeps the y offset at zero or above,
                // so the generator never sinks into the floor, and unequal frequencies keep the
                // motion from looking periodic.
                matrices.method_22904(Math.sin(t * 2.9f) * 0.004f,
                        Math.abs(Math.sin(t * 3.7f)) * 0.005f,
                        Math.cos(t * 2.3f) * 0.003f);
            }
            draw(matrices, vcp.getBuffer(class_1921.method_23578(GENERATOR_TEX)),
                    "generator", "main", light, overlay, 1f);
            matrices.method_22909();
        }
    }

    @Environment(EnvType.CLIENT)
    private static class FanRenderer implements class_827<PropBlockEntity> {
        @Override
        public void method_3569(PropBlockEntity be, float tickDelta, class_4587 matrices,
                           class_4597 vcp, int light, int overlay) {
            matrices.method_22903();
            orient(matrices, be.method_11010());
            class_4588 vc = vcp.getBuffer(class_1921.method_23578(FAN_TEX));
            draw(matrices, vc, "desk_fan", "main", light, overlay, 1f);
            // Moving to the hub, rotating, then moving back spins the blade part about the hub
            // instead of the mesh origin.
            matrices.method_46416(0f, FAN_HUB_Y, FAN_HUB_Z);
            // The angle grows 1.1 radians per tick. Adding the position's hash gives each fan its
            // own phase.
            matrices.method_22907(class_7833.field_40718.rotation(time(tickDelta) * 1.1f
                    + be.method_11016().hashCode()));
            matrices.method_46416(0f, -FAN_HUB_Y, -FAN_HUB_Z);
            draw(matrices, vc, "desk_fan", "spin", light, overlay, 1f);
            matrices.method_22909();
        }
    }

    // --- Spare heads --------------------------------------------------------

    /**
     * Per-head fit, computed once from the head and jaw bounds: centre x,
     * bottom y, centre z and a scale that caps the largest side.
     */
    private static final Map<String, float[]> HEAD_FIT = new HashMap<>();

    /**
     * kind indexes SpareHeadBlock.IDS; a value outside its bounds throws
     * ArrayIndexOutOfBoundsException.
     */
    static void drawHead(class_4587 matrices, class_4597 vcp, int kind,
                         int light, int overlay) {
        String id = SpareHeadBlock.IDS[kind];
        MeshModels.Mesh mesh = MeshModels.get(id);
        if (mesh == null) return;
        // The fit is built on the first draw of each id from the head and jaw vertices only, and
        // is then reused.
        float[] fit = HEAD_FIT.computeIfAbsent(id, k -> {
            float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, minZ = Float.MAX_VALUE;
            float maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE, maxZ = -Float.MAX_VALUE;
            for (String part : new String[]{"head", "jaw"}) {
                MeshModels.Part p = mesh.parts().get(part);
                if (p == null) continue;
                float[] v = p.vertices();
                for (int i = 0; i < v.length; i += 8) {
                    minX = Math.min(minX, v[i]); maxX = Math.max(maxX, v[i]);
                    minY = Math.min(minY, v[i + 1]); maxY = Math.max(maxY, v[i + 1]);
                    minZ = Math.min(minZ, v[i + 2]); maxZ = Math.max(maxZ, v[i + 2]);
                }
            }
            // For example, a largest side of 1.7 gives a scale of 0.5, while 0.6 keeps a scale of
            // 1, so heads are shrunk but never enlarged.
            float size = Math.max(maxX - minX, Math.max(maxY - minY, maxZ - minZ));
            // Largest side is capped at 0.85 blocks.
            float scale = size > 0.85f ? 0.85f / size : 1f;
            // Centre the mesh on x and z, with its bottom at y = 0.
            return new float[]{(minX + maxX) / 2f, minY, (minZ + maxZ) / 2f, scale};
        });
        matrices.method_22903();
        // Vertices take these steps in reverse: they are shifted by the negative fit, then scaled,
        // then turned 180 degrees. A vertex at the centre x, bottom y and centre z therefore ends
        // at the origin.
        matrices.method_22907(class_7833.field_40716.rotationDegrees(180f));
        matrices.method_22905(fit[3], fit[3], fit[3]);
        matrices.method_46416(-fit[0], -fit[1], -fit[2]);
        class_4588 vc = vcp.getBuffer(class_1921.method_23578(
                FnafHorror.id("textures/entity/" + id + "_hd.png")));
        // The head and jaw are drawn with a 0.9 grey vertex colour, slightly darker than the other
        // props.
        draw(matrices, vc, id, "head", light, overlay, 0.9f);
        draw(matrices, vc, id, "jaw", light, overlay, 0.9f);
        matrices.method_22909();
    }

    @Environment(EnvType.CLIENT)
    private static class HeadRenderer implements class_827<PropBlockEntity> {
        @Override
        public void method_3569(PropBlockEntity be, float tickDelta, class_4587 matrices,
                           class_4597 vcp, int light, int overlay) {
            matrices.method_22903();
            orient(matrices, be.method_11010());
            // The block state's KIND value picks the head id, using the same indexing as the held
            // item.
            drawHead(matrices, vcp, be.method_11010().method_11654(SpareHeadBlock.KIND), light, overlay);
            matrices.method_22909();
        }
    }

    private PropRenderers() {
    }
}
