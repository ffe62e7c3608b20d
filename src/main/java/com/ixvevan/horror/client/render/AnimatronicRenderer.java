/*
 * Draws animatronic entities through GeckoLib and swaps in a mesh from MeshModels when one is
 * registered under the entity's id. For each bone, renderCubesOfBone either falls back to
 * GeckoLib's cubes or emits the matching mesh part's quads with the bone's current matrices. Parts
 * that have glow quads are queued with copies of those matrices. preRender empties that queue, and
 * renderFinal replays it into a buffer for the glow-mask texture, then empties it again. The inner
 * model adds entity head yaw and pitch on top of the animated head bone.
 */
package com.ixvevan.horror.client.render;

import com.ixvevan.horror.FnafHorror;
import com.ixvevan.horror.entity.AnimatronicEntity;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/** GeckoLib renderer for animatronics; draws the HD mesh from MeshModels when one exists, plus a full-bright glow pass. */
@Environment(EnvType.CLIENT)
public class AnimatronicRenderer extends GeoEntityRenderer<AnimatronicEntity> {
    /**
     * Key for MeshModels lookups and the base of both texture paths: id "x" gives
     * textures/entity/x_hd.png and textures/entity/x_hd_glowmask.png.
     */
    private final String id;
    private final class_2960 hdTexture;
    private final class_2960 glowTexture;
    /**
     * Glow work queued during one render pass; each entry is {Matrix4f, Matrix3f, MeshModels.Part}
     * in that order, matching the casts in renderFinal.
     */
    private final List<Object[]> pendingGlow = new ArrayList<>();

    // Reusable scratch, render-thread only
    private final Vector4f pos = new Vector4f();
    /**
     * Both scratch vectors are overwritten for every vertex, so their contents mean nothing
     * between emit calls.
     */
    private final Vector3f normal = new Vector3f();

    public AnimatronicRenderer(class_5617.class_5618 ctx, String id, float shadowRadius) {
        super(ctx, new Model(id));
        this.id = id;
        this.hdTexture = FnafHorror.id("textures/entity/" + id + "_hd.png");
        this.field_4673 = shadowRadius;
        this.glowTexture = FnafHorror.id("textures/entity/" + id + "_hd_glowmask.png");
    }

    @Override
    public class_2960 getTextureLocation(AnimatronicEntity animatable) {
        // The HD texture is chosen only when a mesh is registered, matching the mesh path in
        // renderCubesOfBone; otherwise GeckoLib's default texture goes with its cubes.
        return MeshModels.get(id) != null ? hdTexture : super.getTextureLocation(animatable);
    }

    @Environment(EnvType.CLIENT)
    private static class Model extends DefaultedEntityGeoModel<AnimatronicEntity> {
        Model(String id) { super(FnafHorror.id(id), false); }

        // Head tracking is added on top of the animated head rotation.
        @Override
        public void setCustomAnimations(AnimatronicEntity animatable, long instanceId, AnimationState<AnimatronicEntity> state) {
            super.setCustomAnimations(animatable, instanceId, state);
            var head = getAnimationProcessor().getBone("head");
            var data = state.getData(DataTickets.ENTITY_MODEL_DATA);
            if (head != null && data != null) {
                // Model-data angles are in degrees and bone rotations in radians, so a headPitch
                // of 90 adds 90 × π/180 ≈ 1.571 rad to whatever the animation set.
                head.setRotX(head.getRotX() + data.headPitch() * (float) (Math.PI / 180));
                head.setRotY(head.getRotY() + data.netHeadYaw() * (float) (Math.PI / 180));
            }
        }
    }

    @Override
    public void renderCubesOfBone(class_4587 poseStack, GeoBone bone, class_4588 buffer,
                                  int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Looked up per bone; a null result falls back to GeckoLib's own cubes for this bone.
        MeshModels.Mesh mesh = MeshModels.get(id);
        if (mesh == null) {
            super.renderCubesOfBone(poseStack, bone, buffer, packedLight, packedOverlay, red, green, blue, alpha);
            return;
        }
        MeshModels.Part part = mesh.parts().get(bone.getName());
        // A bone with no matching part in the mesh draws nothing at all.
        if (part == null) return;
        class_4587.class_4665 entry = poseStack.method_23760();
        Matrix4f positionMatrix = entry.method_23761();
        Matrix3f normalMatrix = entry.method_23762();
        emit(buffer, positionMatrix, normalMatrix, part.vertices(), part.quads(),
                packedLight, packedOverlay, red, green, blue, alpha);
        // The matrices are copied so that this bone's transform is fixed until renderFinal,
        // whatever happens to the stack entry after this call.
        if (part.glowQuads().length > 0)
            pendingGlow.add(new Object[]{new Matrix4f(positionMatrix), new Matrix3f(normalMatrix), part});
    }

    /**
     * Each int in quads is a vertex index into vertices, which holds 8 floats per vertex (position
     * x,y,z, normal x,y,z, u, v), so index 3 reads floats 24–31. The position is transformed with
     * w = 1 and the normal by the 3×3 matrix, then one vertex goes to the buffer per index.
     */
    private void emit(class_4588 buffer, Matrix4f positionMatrix, Matrix3f normalMatrix,
                      float[] vertices, int[] quads, int light, int overlay,
                      float red, float green, float blue, float alpha) {
        for (int quad : quads) {
            int o = quad * 8;
            pos.set(vertices[o], vertices[o + 1], vertices[o + 2], 1.0f);
            positionMatrix.transform(pos);
            normal.set(vertices[o + 3], vertices[o + 4], vertices[o + 5]);
            normalMatrix.transform(normal);
            buffer.method_23919(pos.x, pos.y, pos.z, red, green, blue, alpha,
                    vertices[o + 6], vertices[o + 7], overlay, light, normal.x, normal.y, normal.z);
        }
    }

    @Override
    public void preRender(class_4587 poseStack, AnimatronicEntity animatable, BakedGeoModel model,
                          class_4597 bufferSource, class_4588 buffer, boolean isReRender,
                          float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Cleared first so that entries left by a pass that never reached renderFinal are not
        // drawn with stale matrices.
        pendingGlow.clear();
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }

    @Override
    public void renderFinal(class_4587 poseStack, AnimatronicEntity animatable, BakedGeoModel model,
                            class_4597 bufferSource, class_4588 buffer, float partialTick,
                            int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        super.renderFinal(poseStack, animatable, model, bufferSource, buffer, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
        // Glow-masked quads are drawn again with the glowmask texture at full brightness.
        if (pendingGlow.isEmpty()) return;
        // Reached only when parts are queued, so the glow buffer is requested only when needed.
        // Every entry is drawn with white colour and fixed light and overlay values, ignoring the
        // entity's packedLight.
        class_4588 glow = bufferSource.getBuffer(class_1921.method_23026(glowTexture));
        for (Object[] pending : pendingGlow) {
            MeshModels.Part part = (MeshModels.Part) pending[2];
            emit(glow, (Matrix4f) pending[0], (Matrix3f) pending[1], part.vertices(), part.glowQuads(),
                    15728880, class_4608.field_21444, 1f, 1f, 1f, 1f);
        }
        // Emptied after drawing so that the queue starts empty even before the next preRender.
        pendingGlow.clear();
    }
}
