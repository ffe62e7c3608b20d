// Stand-in for Minecraft 1.20.1: net.minecraft.block.Blocks (the vanilla blocks the mod and host use, with their items).
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = register("air", new Air(class_4970.class_2251.method_9637().air().method_9634().method_51371().method_42327())); // AIR
    public static final class_2248 STONE = register("stone", new class_2248(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_16023).method_9629(1.5f, 6.0f).method_9626(class_2498.field_11544)));
    public static final class_2248 field_10107 = register("white_concrete", new class_2248(class_4970.class_2251.method_9637() // WHITE_CONCRETE
            .method_31710(class_3620.field_16022).method_9632(1.8f).method_9626(class_2498.field_11544)));
    public static final class_2248 field_31037 = register("light", new class_6089(class_4970.class_2251.method_9637() // LIGHT
            .method_51371().method_9634().method_9629(-1f, 3600000.8f).method_42327().method_9631(class_6089::luminance)));

    private static class_2248 register(String path, class_2248 block) {
        class_2960 id = new class_2960("minecraft", path);
        class_2378.method_10230(class_7923.field_41175, id, block);
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
        return block;
    }

    /** Loads this class (registering its blocks); called by the registries when they load. */
    public static void bootstrap() {
    }

    /** The empty block: no shape, nothing drawn. */
    private static final class Air extends class_2248 {
        Air(class_4970.class_2251 settings) {
            super(settings);
        }

        @Override
        public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
            return class_259.method_1073();
        }

        @Override
        public class_2464 method_9604(class_2680 state) {
            return class_2464.INVISIBLE;
        }
    }
}
