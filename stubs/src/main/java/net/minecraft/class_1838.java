// Stand-in for Minecraft 1.20.1: net.minecraft.item.ItemUsageContext (who used which stack on which block face).
package net.minecraft;

public class class_1838 {
    private final class_1937 world;
    private final class_1657 player;
    private final class_1799 stack;
    private final class_3965 hit;

    public class_1838(class_1657 player, class_1268 hand, class_3965 hit) {
        this(player.method_37908(), player, hand, player.method_5998(hand), hit);
    }

    public class_1838(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this.world = world;
        this.player = player;
        this.stack = stack;
        this.hit = hit;
    }

    public class_1937 method_8045() { // getWorld
        return world;
    }

    public class_1657 getPlayer() {
        return player;
    }

    public class_1799 getStack() {
        return stack;
    }

    /** The block that was clicked. */
    public class_2338 getBlockPos() {
        return hit.method_17777();
    }

    public final class_2338 method_8037() { // getBlockPos (the name other stand-in files use)
        return getBlockPos();
    }

    public class_2350 getSide() {
        return hit.method_17780();
    }

    /** The horizontal direction the player looks toward (north without a player). */
    public class_2350 method_8042() { // getHorizontalPlayerFacing
        return player == null ? class_2350.field_11043 : class_2350.fromRotation(player.method_36454());
    }

    public float getPlayerYaw() {
        return player == null ? 0 : player.method_36454();
    }
}
