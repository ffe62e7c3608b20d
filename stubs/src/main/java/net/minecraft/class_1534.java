// Stand-in for Minecraft 1.20.1: net.minecraft.entity.decoration.painting.PaintingEntity.
package net.minecraft;

public class class_1534 extends class_1297 {
    public final class_2350 facing;
    public final class_6880<class_1535> variant;

    public class_1534(class_1937 world, class_2338 pos, class_2350 facing, class_6880<class_1535> variant) {
        super(class_1299.PAINTING, world);
        this.facing = facing;
        this.variant = variant;
        method_5875(true);
        // The variant's size is ignored here; the game shifts wide or tall paintings by it.
        setPosition(pos.method_10263() + 0.5 - facing.getOffsetX() * 0.46875, pos.method_10264(), pos.method_10260() + 0.5 - facing.getOffsetZ() * 0.46875);
        method_36456(facing.method_10144());
    }
}
