// Stand-in for GeckoLib: model.DefaultedEntityGeoModel (geo/, textures/ and animations/ paths under entity/ from one id).
package software.bernie.geckolib.model;

import net.minecraft.class_2960;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.data.EntityModelData;

public class DefaultedEntityGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final class_2960 model, texture, animation;
    private final boolean turnsHead;

    public DefaultedEntityGeoModel(class_2960 id, boolean turnsHead) {
        String ns = id.method_12836(), path = id.method_12832();
        this.model = new class_2960(ns + ":geo/entity/" + path + ".geo.json");
        this.texture = new class_2960(ns + ":textures/entity/" + path + ".png");
        this.animation = new class_2960(ns + ":animations/entity/" + path + ".animation.json");
        this.turnsHead = turnsHead;
    }

    @Override public class_2960 getModelResource(T animatable) { return model; }
    @Override public class_2960 getTextureResource(T animatable) { return texture; }
    @Override public class_2960 getAnimationResource(T animatable) { return animation; }

    /** With turnsHead, the "head" bone follows the entity's head angles. */
    @Override
    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> state) {
        if (!turnsHead) return;
        GeoBone head = getAnimationProcessor().getBone("head");
        EntityModelData data = state.getData(DataTickets.ENTITY_MODEL_DATA);
        if (head == null || data == null) return;
        // The head angles are added to whatever rotation the bone already has, where GeckoLib sets
        // the head bone's X and Y rotation outright.
        head.setRotX(head.getRotX() + data.headPitch() * (float) (Math.PI / 180));
        head.setRotY(head.getRotY() + data.netHeadYaw() * (float) (Math.PI / 180));
    }
}
