// Stand-in for Minecraft 1.20.1: net.minecraft.item.Item (stack size, durability, use, use-on-block and inventory-tick hooks).
package net.minecraft;

public class class_1792 implements class_1935 {
    private final int maxCount;
    private final int maxDamage;

    public class_1792(class_1792.class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.maxDamage = settings.maxDamage;
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { // use
        return class_1271.pass(user.method_5998(hand));
    }

    /** Used on a block (when the block's own use passed). */
    public class_1269 useOnBlock(class_1838 context) {
        return class_1269.field_5811;
    }

    public boolean method_7878(class_1799 stack, class_1799 ingredient) { // canRepair
        return false;
    }

    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) { // inventoryTick
    }

    /** Fabric API (FabricItem): whether a changed stack in hand replays the equip animation. */
    public boolean allowNbtUpdateAnimation(class_1657 player, class_1268 hand, class_1799 oldStack, class_1799 newStack) {
        return true;
    }

    @Override
    public class_1792 method_8389() { // asItem
        return this;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public boolean isDamageable() {
        return maxDamage > 0;
    }

    public String getTranslationKey() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return "item." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.method_10221(this));
    }

    /** Stand-in for net.minecraft.item.Item$Settings. */
    public static class class_1793 {
        int maxCount = 64;
        int maxDamage;

        public class_1792.class_1793 method_7889(int maxCount) { // maxCount
            this.maxCount = maxCount;
            return this;
        }

        public class_1792.class_1793 method_7895(int maxDamage) { // maxDamage
            this.maxDamage = maxDamage;
            this.maxCount = 1;
            return this;
        }
    }
}
