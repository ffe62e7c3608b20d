// Stand-in for GeckoLib: cache.object.GeoBone (a named pivot with a rotation, its cubes and child bones).
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only a pivot, rotation, cubes and children; GeckoLib's bone also carries position, scale,
 * visibility and a parent, and can set the Z rotation.
 */
public class GeoBone {
    private final String name;
    private final float pivotX, pivotY, pivotZ;
    private final float initialRotX, initialRotY, initialRotZ;
    private float rotX, rotY, rotZ;
    private final List<GeoCube> cubes = new ArrayList<>();
    private final List<GeoBone> children = new ArrayList<>();

    /** Rotations are radians. */
    public GeoBone(String name, float pivotX, float pivotY, float pivotZ, float rotX, float rotY, float rotZ) {
        this.name = name;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.pivotZ = pivotZ;
        this.initialRotX = this.rotX = rotX;
        this.initialRotY = this.rotY = rotY;
        this.initialRotZ = this.rotZ = rotZ;
    }

    public String getName() { return name; }
    public List<GeoCube> getCubes() { return cubes; }
    public List<GeoBone> getChildBones() { return children; }
    public float getPivotX() { return pivotX; }
    public float getPivotY() { return pivotY; }
    public float getPivotZ() { return pivotZ; }
    public float getRotX() { return rotX; }
    public float getRotY() { return rotY; }
    public float getRotZ() { return rotZ; }
    public void setRotX(float value) { rotX = value; }
    public void setRotY(float value) { rotY = value; }

    /** Back to the model file's rotation, before this frame's animations apply. */
    public void resetRotation() {
        rotX = initialRotX;
        rotY = initialRotY;
        rotZ = initialRotZ;
    }
}
