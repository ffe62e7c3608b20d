// Stand-in for Minecraft 1.20.1: net.minecraft.item.BlockItem (the item of a block; fills the block -> item map).
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Map;

public class class_1747 extends class_1792 {
    private static final Map<class_2248, class_1792> BLOCK_ITEMS = new IdentityHashMap<>();
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        BLOCK_ITEMS.putIfAbsent(block, this);
    }

    public class_2248 method_7711() { // getBlock (the name other stand-in files use)
        return block;
    }

    /** The item made for the block, or the air item when it has none. */
    public static class_1792 itemOf(class_2248 block) {
        class_1792 item = BLOCK_ITEMS.get(block);
        return item != null ? item : BLOCK_ITEMS.get(class_2246.field_10124);
    }

    @Override
    public String getTranslationKey() {
        return block.getTranslationKey();
    }
}
