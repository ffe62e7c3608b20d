// Stand-in for GeckoLib: animatable.GeoEntity (an animated entity; server and client share it here, so triggers apply directly).
package software.bernie.geckolib.animatable;

import org.jetbrains.annotations.Nullable;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoEntity extends GeoAnimatable {
    /** Starts the triggerable animation animName on the named controller (on every controller when null). */
    default void triggerAnim(@Nullable String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(0).tryTriggerAnimation(controllerName, animName);
    }
}
