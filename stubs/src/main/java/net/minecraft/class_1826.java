// Stand-in for Minecraft 1.20.1: net.minecraft.item.SpawnEggItem (an item naming an entity type; used on a block it spawns the entity there).
package net.minecraft;

public class class_1826 extends class_1792 {
    private final class_1299<?> type;

    public class_1826(class_1299<?> type, int primaryColor, int secondaryColor, class_1792.class_1793 settings) {
        super(settings);
        this.type = type;
    }

    /** Spawns its entity on the block in front of the clicked face, turned toward the player; one egg is used up. */
    @Override
    public class_1269 useOnBlock(class_1838 context) {
        if (!(context.method_8045() instanceof class_3218 world)) return class_1269.field_5811;
        class_2338 at = context.getBlockPos().method_10093(context.getSide());
        class_1297 entity = type.method_5883(world);
        if (entity == null) return class_1269.field_5811;
        float yaw = context.getPlayerYaw() + 180;
        entity.method_5808(at.method_10263() + 0.5, at.method_10264(), at.method_10260() + 0.5, yaw, 0);
        entity.method_5847(yaw);
        entity.method_5636(yaw);
        world.method_8649(entity);
        if (context.getPlayer() != null && !context.getPlayer().method_7337()) context.getStack().method_7934(1);
        return class_1269.field_5812;
    }
}
