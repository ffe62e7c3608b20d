// Stand-in for GeckoLib: cache.object.BakedGeoModel (a model file's bone tree).
package software.bernie.geckolib.cache.object;

import java.util.List;

public record BakedGeoModel(List<GeoBone> topLevelBones) {
}
