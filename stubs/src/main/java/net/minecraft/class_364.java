// Stand-in for Minecraft 1.20.1: net.minecraft.client.gui.Element (receives clicks and keys).
package net.minecraft;

public interface class_364 {
    default boolean method_25402(double mouseX, double mouseY, int button) { return false; } // mouseClicked
    default boolean method_25404(int keyCode, int scanCode, int modifiers) { return false; } // keyPressed
}
