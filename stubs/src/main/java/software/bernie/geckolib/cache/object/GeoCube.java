// Stand-in for GeckoLib: cache.object.GeoCube (a box of a bone, in model pixels: 16 to a block).
package software.bernie.geckolib.cache.object;

public record GeoCube(float x, float y, float z, float sizeX, float sizeY, float sizeZ) {
}
