// Stand-in for Minecraft 1.20.1: net.minecraft.screen.PlayerScreenHandler (the player's own screen: its 2x2 crafting grid).
package net.minecraft;

/**
 * Only the 2x2 crafting grid exists here; the game's handler also has result, armor, inventory and
 * offhand slots.
 */
public class class_1723 {
    public static final class_2960 field_21668 = new class_2960("minecraft", "textures/atlas/blocks.png"); // BLOCK_ATLAS_TEXTURE
    private final Grid craftingInput = new Grid(2, 2);
    public class_8566 method_29281() { // getCraftingInput
        return craftingInput;
    }

    private static final class Grid implements class_8566 {
        private final int width, height;
        private final class_1799[] stacks;

        Grid(int width, int height) {
            this.width = width;
            this.height = height;
            stacks = new class_1799[width * height];
            java.util.Arrays.fill(stacks, class_1799.EMPTY);
        }

        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public int method_5439() { return stacks.length; }
        @Override public class_1799 method_5438(int slot) { return stacks[slot]; }
        @Override public void method_5447(int slot, class_1799 stack) { stacks[slot] = stack; }
    }
}
