// Stand-in for GeckoLib: model.data.EntityModelData (head angles in degrees, relative to the body).
package software.bernie.geckolib.model.data;

public record EntityModelData(float netHeadYaw, float headPitch) {
}
