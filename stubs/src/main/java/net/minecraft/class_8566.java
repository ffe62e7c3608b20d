// Stand-in for Minecraft 1.20.1: net.minecraft.inventory.RecipeInputInventory (a crafting grid).
package net.minecraft;

public interface class_8566 extends class_1263 {
    int getWidth();

    int getHeight();
}
