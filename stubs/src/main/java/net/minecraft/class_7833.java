// Stand-in for Minecraft 1.20.1: net.minecraft.util.math.RotationAxis.
package net.minecraft;

import org.joml.Quaternionf;

/**
 * Only the positive Y and Z axes exist here; Minecraft also defines X and the negative axes.
 */
@FunctionalInterface
public interface class_7833 {
    class_7833 field_40716 = rad -> new Quaternionf().rotationY(rad); // POSITIVE_Y
    class_7833 field_40718 = rad -> new Quaternionf().rotationZ(rad); // POSITIVE_Z

    Quaternionf rotation(float radians);

    default Quaternionf rotationDegrees(float degrees) {
        return rotation((float) Math.toRadians(degrees));
    }
}
