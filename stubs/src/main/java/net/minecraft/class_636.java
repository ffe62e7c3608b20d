// Stand-in for Minecraft 1.20.1: net.minecraft.client.network.ClientPlayerInteractionManager.
package net.minecraft;

public class class_636 {
    /** The block's onUse runs on the server; when it passes, a held block item places its block, another item is used on the block. */
    public class_1269 method_2896(class_746 player, class_1268 hand, class_3965 hit) { // interactBlock
        class_3222 sp = player.server;
        class_3218 world = sp.method_51469();
        class_2680 state = world.method_8320(hit.method_17777());
        // Sneaking skips onUse here only when the hand in use holds something, while Minecraft
        // skips it when either hand does.
        class_1269 result = sp.method_5715() && !sp.method_5998(hand).method_7960() ? class_1269.field_5811
                : state.method_26204().method_9534(state, world, hit.method_17777(), sp, hand, hit);
        if (result.method_23665()) return result;
        class_1799 stack = sp.method_5998(hand);
        if (stack.method_7909() instanceof class_1747 item) {
            class_1750 ctx = new class_1750(sp, hand, hit);
            class_2680 placed = item.method_7711().method_9605(ctx);
            if (placed != null && world.method_8320(ctx.method_8037()).method_26215()) {
                world.method_8652(ctx.method_8037(), placed, 3);
                if (!sp.method_7337()) stack.method_7934(1);
                return class_1269.field_5812;
            }
        } else if (!stack.method_7960()) {
            return stack.method_7909().useOnBlock(new class_1838(sp, hand, hit));
        }
        return class_1269.field_5811;
    }

    public class_1269 method_2919(class_1657 player, class_1268 hand) { // interactItem
        class_3222 sp = player instanceof class_746 cp ? cp.server : (class_3222) player;
        class_1799 stack = sp.method_5998(hand);
        return stack.method_7960() ? class_1269.field_5811 : stack.method_7909().method_7836(sp.method_37908(), sp, hand).method_5467();
    }
}
