// Stand-in for GeckoLib: renderer.GeoEntityRenderer (runs the controllers, then draws each bone's cubes).
package software.bernie.geckolib.renderer;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_897;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.cache.object.GeoCube;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class GeoEntityRenderer<T extends class_1297 & GeoAnimatable> extends class_897<T> {
    // Six faces of the unit box: four corners each (x, y, z in 0/1), then the face normal.
    private static final int[][] FACES = {
            {0, 0, 0, 1, 0, 0, 1, 0, 1, 0, 0, 1, 0, -1, 0}, {0, 1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 0, 0, 1, 0},
            {1, 0, 0, 0, 0, 0, 0, 1, 0, 1, 1, 0, 0, 0, -1}, {0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 1, 1, 0, 0, 1},
            {0, 0, 0, 0, 0, 1, 0, 1, 1, 0, 1, 0, -1, 0, 0}, {1, 0, 1, 1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 0}};
    /**
     * Every face samples the whole texture from corner to corner, where GeckoLib takes each face's
     * UVs from the cube data in the model.
     */
    private static final float[][] UV = {{0, 1}, {1, 1}, {1, 0}, {0, 0}};
    protected final GeoModel<T> model;

    public GeoEntityRenderer(class_5617.class_5618 ctx, GeoModel<T> model) {
        super(ctx);
        this.model = model;
    }

    public class_2960 getTextureLocation(T animatable) { return model.getTextureResource(animatable); }

    @Override
    public void render(T entity, float yaw, float partialTick, class_4587 poseStack, class_4597 bufferSource, int packedLight) {
        BakedGeoModel baked = model.getBakedModel(model.getModelResource(entity));
        class_243 v = entity.method_18798();
        // Moving is judged from horizontal velocity or an active path, where GeckoLib judges it
        // from the entity's limb swing amount.
        boolean moving = v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350 > 1e-7
                || entity instanceof class_1308 mob && !mob.method_5942().isIdle();
        AnimationState<T> state = new AnimationState<>(moving);
        // The head yaw is taken against the yaw argument at the current tick, while GeckoLib
        // interpolates both head and body rotation by partialTick.
        float netHeadYaw = ((entity.method_5791() - yaw) % 360 + 540) % 360 - 180;
        state.setData(DataTickets.ENTITY_MODEL_DATA, new EntityModelData(netHeadYaw, entity.method_36455()));
        model.handleAnimations(entity, entity.method_5628(), state, entity.method_37908().method_8510() + partialTick);
        class_4588 buffer = bufferSource.getBuffer(class_1921.method_23578(getTextureLocation(entity)));
        int overlay = class_4608.field_21444;
        poseStack.method_22903();
        poseStack.method_22907(new Quaternionf().rotationY((float) Math.toRadians(180f - yaw)));
        preRender(poseStack, entity, baked, bufferSource, buffer, false, partialTick, packedLight, overlay, 1, 1, 1, 1);
        for (GeoBone bone : baked.topLevelBones()) renderRecursively(poseStack, bone, buffer, packedLight, overlay);
        renderFinal(poseStack, entity, baked, bufferSource, buffer, partialTick, packedLight, overlay, 1, 1, 1, 1);
        poseStack.method_22909();
    }

    /** Turns about the bone's pivot (model pixels), then draws it and its children. */
    protected void renderRecursively(class_4587 poseStack, GeoBone bone, class_4588 buffer, int packedLight, int packedOverlay) {
        poseStack.method_22903();
        // Only the bone's rotation about its pivot is applied; the position offset, scale and
        // hidden flag that GeckoLib applies per bone are not.
        float px = bone.getPivotX() / 16f, py = bone.getPivotY() / 16f, pz = bone.getPivotZ() / 16f;
        poseStack.method_46416(px, py, pz);
        poseStack.method_22907(new Quaternionf().rotationZYX(bone.getRotZ(), bone.getRotY(), bone.getRotX()));
        poseStack.method_46416(-px, -py, -pz);
        renderCubesOfBone(poseStack, bone, buffer, packedLight, packedOverlay, 1, 1, 1, 1);
        for (GeoBone child : bone.getChildBones()) renderRecursively(poseStack, child, buffer, packedLight, packedOverlay);
        poseStack.method_22909();
    }

    public void preRender(class_4587 poseStack, T animatable, BakedGeoModel model, class_4597 bufferSource, class_4588 buffer,
                          boolean isReRender, float partialTick, int packedLight, int packedOverlay,
                          float red, float green, float blue, float alpha) {
    }

    /** Emits each cube of the bone as six quads (24 vertices). */
    public void renderCubesOfBone(class_4587 poseStack, GeoBone bone, class_4588 buffer, int packedLight, int packedOverlay,
                                  float red, float green, float blue, float alpha) {
        Matrix4f pose = poseStack.method_23760().method_23761();
        Matrix3f normals = poseStack.method_23760().method_23762();
        Vector3f p = new Vector3f(), n = new Vector3f();
        for (GeoCube c : bone.getCubes()) {
            for (int[] f : FACES) {
                normals.transform(n.set(f[12], f[13], f[14]));
                for (int k = 0; k < 4; k++) {
                    pose.transformPosition((c.x() + f[k * 3] * c.sizeX()) / 16f, (c.y() + f[k * 3 + 1] * c.sizeY()) / 16f,
                            (c.z() + f[k * 3 + 2] * c.sizeZ()) / 16f, p);
                    buffer.method_23919(p.x, p.y, p.z, red, green, blue, alpha, UV[k][0], UV[k][1],
                            packedOverlay, packedLight, n.x, n.y, n.z);
                }
            }
        }
    }

    public void renderFinal(class_4587 poseStack, T animatable, BakedGeoModel model, class_4597 bufferSource, class_4588 buffer,
                            float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
    }
}
