// Stand-in for Minecraft 1.20.1: net.minecraft.item.ItemPlacementContext (where a block item would place its block).
package net.minecraft;

public class class_1750 extends class_1838 {
    private final boolean replaceClicked;

    public class_1750(class_1657 player, class_1268 hand, class_3965 hit) {
        this(player.method_37908(), player, hand, player.method_5998(hand), hit);
    }

    public class_1750(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        super(world, player, hand, stack, hit);
        replaceClicked = world.method_8320(hit.method_17777()).isReplaceable();
    }

    /** The clicked block when it can be replaced, else the block in front of the clicked face. */
    @Override
    public class_2338 getBlockPos() {
        return replaceClicked ? super.getBlockPos() : super.getBlockPos().method_10093(getSide());
    }
}
