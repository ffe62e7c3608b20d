// Stand-in for GeckoLib: core.animation.AnimationProcessor (the active model's bones by name).
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

/**
 * Only keeps bones by name; GeckoLib's processor also applies the controllers' keyframes to them
 * each frame.
 */
public class AnimationProcessor<T extends GeoAnimatable> {
    private final Map<String, GeoBone> bones = new HashMap<>();
    private BakedGeoModel model;

    public GeoBone getBone(String name) { return bones.get(name); }

    public void setActiveModel(BakedGeoModel model) {
        if (model == this.model) return;
        this.model = model;
        bones.clear();
        for (GeoBone bone : model.topLevelBones()) add(bone);
    }

    private void add(GeoBone bone) {
        bones.put(bone.getName(), bone);
        for (GeoBone child : bone.getChildBones()) add(child);
    }

    public void resetBones() {
        for (GeoBone bone : bones.values()) bone.resetRotation();
    }
}
