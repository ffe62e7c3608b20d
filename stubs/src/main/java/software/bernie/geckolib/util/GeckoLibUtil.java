// Stand-in for GeckoLib: util.GeckoLibUtil.
package software.bernie.geckolib.util;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;

public final class GeckoLibUtil {
    private GeckoLibUtil() {}

    public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) {
        // Always a plain cache, where GeckoLib picks a singleton cache for animatables that are
        // neither entities nor block entities.
        return new AnimatableInstanceCache(animatable);
    }
}
