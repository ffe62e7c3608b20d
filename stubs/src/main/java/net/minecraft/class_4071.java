// Stand-in for Minecraft 1.20.1: net.minecraft.client.gui.screen.Overlay.
package net.minecraft;

public abstract class class_4071 {
}
