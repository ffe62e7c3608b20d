// Stand-in for Minecraft 1.20.1: net.minecraft.inventory.Inventory (numbered stack slots).
package net.minecraft;

public interface class_1263 {
    class_1799 method_5438(int slot); // getStack

    int method_5439(); // size

    void method_5447(int slot, class_1799 stack); // setStack

    default int method_18861(class_1792 item) { // count
        int n = 0;
        for (int i = 0; i < method_5439(); i++) {
            class_1799 s = method_5438(i);
            if (s.method_7909() == item) n += s.method_7947();
        }
        return n;
    }

    default boolean isEmpty() {
        for (int i = 0; i < method_5439(); i++) if (!method_5438(i).method_7960()) return false;
        return true;
    }

    default void clear() {
        for (int i = 0; i < method_5439(); i++) method_5447(i, class_1799.EMPTY);
    }
}
