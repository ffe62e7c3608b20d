// Stand-in for Minecraft 1.20.1: net.minecraft.entity.player.PlayerInventory (36 main slots, 0-8 the hotbar, then the offhand slot).
package net.minecraft;

import java.util.Arrays;
import java.util.function.Predicate;

public class class_1661 implements class_1263 {
    public static final int MAIN_SIZE = 36;
    public static final int OFF_HAND_SLOT = 36;

    public final class_1657 player;
    public int field_7545; // selectedSlot
    private final class_1799[] stacks = new class_1799[MAIN_SIZE + 1];

    public class_1661(class_1657 player) {
        this.player = player;
        Arrays.fill(stacks, class_1799.EMPTY);
    }

    @Override
    public int method_5439() { // size
        return stacks.length;
    }

    @Override
    public class_1799 method_5438(int slot) { // getStack
        return slot >= 0 && slot < stacks.length ? stacks[slot] : class_1799.EMPTY;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) { // setStack
        if (slot >= 0 && slot < stacks.length) stacks[slot] = stack == null ? class_1799.EMPTY : stack;
    }

    public class_1799 method_7391() { // getMainHandStack
        return field_7545 >= 0 && field_7545 < 9 ? stacks[field_7545] : class_1799.EMPTY;
    }

    /** Adds the stack to matching stacks with room (held, offhand, then main order), the rest to the first empty main slots; what does not fit is dropped (lost here). */
    public void method_7398(class_1799 stack) { // offerOrDrop
        if (stack.method_7960()) return;
        int[] order = new int[MAIN_SIZE + 2];
        order[0] = field_7545;
        order[1] = OFF_HAND_SLOT;
        for (int i = 0; i < MAIN_SIZE; i++) order[i + 2] = i;
        for (int slot : order) {
            class_1799 s = stacks[slot];
            if (s.method_7960() || !class_1799.canCombine(s, stack)) continue;
            int move = Math.min(stack.method_7947(), s.getMaxCount() - s.method_7947());
            if (move <= 0) continue;
            s.increment(move);
            stack.method_7934(move);
            if (stack.method_7960()) return;
        }
        for (int i = 0; i < MAIN_SIZE && !stack.method_7960(); i++) {
            if (!stacks[i].method_7960()) continue;
            int move = Math.min(stack.method_7947(), stack.getMaxCount());
            stacks[i] = stack.copyWithCount(move);
            stack.method_7934(move);
        }
    }

    /** Removes up to maxCount (all with -1; none, only counting, with 0) of the matching stacks here and in the crafting grid; returns the count. */
    public int method_29280(Predicate<class_1799> shouldRemove, int maxCount, class_1263 craftingInventory) { // remove
        int removed = removeFrom(this, shouldRemove, maxCount, 0);
        return craftingInventory == null ? removed : removeFrom(craftingInventory, shouldRemove, maxCount, removed);
    }

    private static int removeFrom(class_1263 inv, Predicate<class_1799> shouldRemove, int maxCount, int removed) {
        for (int i = 0; i < inv.method_5439(); i++) {
            if (maxCount > 0 && removed >= maxCount) break;
            class_1799 s = inv.method_5438(i);
            if (s.method_7960() || !shouldRemove.test(s)) continue;
            int n = maxCount <= 0 ? s.method_7947() : Math.min(s.method_7947(), maxCount - removed);
            removed += n;
            if (maxCount != 0) {
                s.method_7934(n);
                if (s.method_7960()) inv.method_5447(i, class_1799.EMPTY);
            }
        }
        return removed;
    }

    /** Each stack's inventory tick (the host calls this once a server tick). */
    public void updateItems() {
        for (int i = 0; i < stacks.length; i++) {
            if (stacks[i].method_7960()) {
                stacks[i] = class_1799.EMPTY;
                continue;
            }
            stacks[i].method_7909().method_7888(stacks[i], player.method_37908(), player, i, i == field_7545);
        }
    }
}
