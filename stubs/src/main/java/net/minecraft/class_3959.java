// Stand-in for Minecraft 1.20.1: net.minecraft.world.RaycastContext (a ray's ends and what it tests).
package net.minecraft;

public class class_3959 {
    private final class_243 start, end;
    private final class_3960 shapeType;

    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) {
        this.start = start; this.end = end; this.shapeType = shapeType;
    }

    public class_243 getStart() { return start; }
    public class_243 getEnd() { return end; }
    public boolean isOutline() { return shapeType != class_3960.field_17558; }

    public static enum class_242 { // FluidHandling
        field_1348 // NONE
    }

    public static enum class_3960 { // ShapeType
        field_17558 // COLLIDER
    }
}
